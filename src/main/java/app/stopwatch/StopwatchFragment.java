/*
 * Hosts the stopwatch screen. Once the view exists, it builds a StopwatchController from the view
 * binding and the app-level lap list, then registers the controller with the theme manager and
 * with the stopwatch settings' colour scheme listeners. onDestroyView removes it from both before
 * the view goes, so a controller built for an old view stops receiving changes. A new controller,
 * with elapsed time zero, is made on each view creation.
 */
package app.stopwatch;

import android.view.View;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.R;

import data.StopwatchDependencies;

import databinding.FragmentStopwatchBinding;

import delegate.BindingDelegate;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import services.AppServices;

import settings.StopwatchManager;

import theme.ThemeManager;

import base.BaseFragment;

import util.HandsFactory;

public final class StopwatchFragment extends BaseFragment {
    /**
     * Holds the KProperty for binding, which BindingDelegate.getValue takes along with the
     * fragment.
     */
    public static final KProperty[] delegatedProperties;
    public StopwatchController controller;
    public final BindingDelegate binding;

    static {
        KProperty property = new PropertyReference1Impl(StopwatchFragment.class, "binding", "getBinding()Lcom/nordevo/stopwatch/databinding/FragmentStopwatchBinding;", 0);
        delegatedProperties = new KProperty[]{property};
    }

    public StopwatchFragment() {
        super(R.layout.fragment_stopwatch);
        // The delegate builds the binding from the root view through StopwatchBindingFunction.
        this.binding = new BindingDelegate(StopwatchBindingFunction.INSTANCE, this);
    }

    @Override // ui.BaseFragment
    public final void onDestroyView() {
        StopwatchManager stopwatchManager = AppServices.stopwatchManager();
        StopwatchController stopwatchController = this.controller;
        // controller is set only in onViewCreated; if this runs without it, Kotlin's
        // uninitialized-property exception is thrown and nothing is unregistered.
        if (stopwatchController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stopwatchController");
            throw null;
        }
        stopwatchManager.getClass();
        stopwatchManager.colorSchemeListeners.remove(stopwatchController);
        ThemeManager themeManager = AppServices.themeManager();
        StopwatchController stopwatchController2 = this.controller;
        if (stopwatchController2 != null) {
            themeManager.unregister(stopwatchController2);
            super.onDestroyView();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stopwatchController");
            throw null;
        }
    }

    @Override // ui.BaseFragment
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        HandsFactory.logScreen(AppServices.analytics(), "StopwatchFragment");
        KProperty property = delegatedProperties[0];
        Object value = this.binding.getValue(this, property);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        FragmentStopwatchBinding fragmentStopwatchBinding = (FragmentStopwatchBinding) value;
        // The lap list is taken from the application-wide StopwatchDependencies rather than made
        // here.
        this.controller = new StopwatchController(fragmentStopwatchBinding.faceView, fragmentStopwatchBinding.handsView, fragmentStopwatchBinding.buttonsView, fragmentStopwatchBinding.dialView, ((StopwatchDependencies) App.stopwatchDependencies.getValue()).lapList);
        AppServices.themeManager().register(this.controller);
        StopwatchManager stopwatchManager = AppServices.stopwatchManager();
        StopwatchController stopwatchController = this.controller;
        if (stopwatchController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stopwatchController");
            throw null;
        }
        stopwatchManager.getClass();
        stopwatchManager.colorSchemeListeners.add(stopwatchController);
        // Applies the current skin again now that the controller is registered; the constructor
        // already did so once.
        stopwatchController.onSkinChanged();
        System.currentTimeMillis();
    }
}
