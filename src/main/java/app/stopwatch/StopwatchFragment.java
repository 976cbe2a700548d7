package app.stopwatch;

import android.view.View;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.R;

import data.StopwatchDependencies;

import databinding.FragmentStopwatchBinding;

import delegate.BindingDelegate;

import reflect.Property;

import runtime.Intrinsics;
import runtime.PropertyRef;
import runtime.ReflectionHolder;

import services.AppServices;

import settings.StopwatchManager;

import theme.ThemeManager;

import ui.BaseFragment;

import util.HandsFactory;

/**
 * Creates the controller in onViewCreated and removes it from both managers in onDestroyView, so
 * the listeners do not outlive the view.
 */
public final class StopwatchFragment extends BaseFragment {
    public static final Property[] delegatedProperties;
    public StopwatchController controller;
    public final BindingDelegate binding;

    static {
        // This property reference is the key for the binding delegate, and onViewCreated reads it
        // at index 0.
        PropertyRef property = new PropertyRef(StopwatchFragment.class, "getBinding()Lcom/nordevo/stopwatch/databinding/FragmentStopwatchBinding;");
        ReflectionHolder.factory.getClass();
        delegatedProperties = new Property[]{property};
    }

    public StopwatchFragment() {
        super(R.layout.fragment_stopwatch);
        this.binding = new BindingDelegate(StopwatchBindingFunction.INSTANCE, this);
    }

    @Override // ui.BaseFragment
    public final void onDestroyView() {
        App app = App.instance;
        StopwatchManager stopwatchManager = AppServices.stopwatchManager();
        StopwatchController stopwatchController = this.controller;
        // The controller is assigned only in onViewCreated. Destroying a view that never got that
        // far throws here.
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
            // Set only after both unregistrations have succeeded.
            this.called = true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stopwatchController");
            throw null;
        }
    }

    @Override // ui.BaseFragment
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        App app = App.instance;
        HandsFactory.logScreen(AppServices.analytics(), "StopwatchFragment");
        Property property = delegatedProperties[0];
        Object value = this.binding.getValue(this, property);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        FragmentStopwatchBinding fragmentStopwatchBinding = (FragmentStopwatchBinding) value;
        // A new controller is created for each view, but the lap list comes from
        // App.stopwatchDependencies instead of being created here.
        this.controller = new StopwatchController(fragmentStopwatchBinding.faceView, fragmentStopwatchBinding.handsView, fragmentStopwatchBinding.buttonsView, fragmentStopwatchBinding.dialView, ((StopwatchDependencies) App.stopwatchDependencies.getValue()).itemsProvider);
        // Registered with the theme manager first and the stopwatch manager second. onDestroyView
        // removes them in the reverse order.
        AppServices.themeManager().register(this.controller);
        StopwatchManager stopwatchManager = AppServices.stopwatchManager();
        StopwatchController stopwatchController = this.controller;
        if (stopwatchController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stopwatchController");
            throw null;
        }
        stopwatchManager.getClass();
        stopwatchManager.colorSchemeListeners.add(stopwatchController);
        // The constructor already applied the theme once, and this applies it again after
        // registration.
        stopwatchController.applyClockTheme();
        System.currentTimeMillis();
    }
}
