/*
 * Hosts the timer screen. When the view is created it binds the layout, builds a
 * TimerClockController over the bound views and a TimerController over that. It then wires the
 * buttons, the clock theme registry, the stopwatch manager's listener list and the preset store's
 * listener to them. onDestroyView removes those registrations, unbinds the debouncer and clears
 * the preset listener, while onPause saves the preset store. timerWidget must have been set by
 * onViewCreated before onDestroyView runs, or that method throws.
 */
package app.actions;

import com.nordevo.stopwatch.R;

import android.view.View;

import base.BaseFragment;


import databinding.TimerBinding;
import delegate.BindingDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import services.AppServices;
import settings.StopwatchManager;
import theme.ThemeManager;
import util.HandsFactory;

public final class TimerFragment extends BaseFragment {
    /**
     * Property reference used as the key for the binding delegate; its single entry is for
     * binding.
     */
    public static final KProperty[] delegatedProperties;
    public TimerClockController timerWidget;
    public TimerController timerController;
    public final BindingDelegate bindingDelegate;

    static {
        PropertyReference1Impl propertyRef = new PropertyReference1Impl(TimerFragment.class, "binding", "getBinding()Lcom/nordevo/stopwatch/databinding/FragmentTimerBinding;", 0);
        delegatedProperties = new KProperty[]{propertyRef};
    }

    public TimerFragment() {
        super(R.layout.fragment_timer);
        TimerBindingFactory bindingFactory = TimerBindingFactory.INSTANCE;
        // The binding is built through TimerBindingFactory, which throws if any required child
        // view is missing.
        this.bindingDelegate = new BindingDelegate(bindingFactory, this);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        HandsFactory.logScreen(AppServices.analytics(), "TimerFragment");
        KProperty kProperty = delegatedProperties[0];
        Object value = this.bindingDelegate.getValue(this, kProperty);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        TimerBinding timerBinding = (TimerBinding) value;
        // The clock controller is stored in timerWidget because onDestroyView needs it to undo the
        // registrations.
        TimerClockController timerClockController = this.timerWidget = new TimerClockController(requireContext(), timerBinding.faceView, timerBinding.handsView, timerBinding.buttonsView, timerBinding.dialView, timerBinding.frameLayout, timerBinding.imageView, timerBinding.textView);
        TimerController timerController = new TimerController(timerClockController);
        this.timerController = timerController;
        TimerClockController timerClockController2 = this.timerWidget;
        if (timerClockController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerWidget");
            throw null;
        }
        // Both button listeners share one controller: kind 0 is play/stop and kind 1 is reset.
        timerClockController2.playStopClickListener = new TimerClickListener(timerController, 0);
        timerClockController2.resetClickListener = new TimerClickListener(timerController, 1);
        ThemeManager clockThemeRegistry = AppServices.clockThemes();
        TimerClockController timerClockController3 = this.timerWidget;
        if (timerClockController3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerWidget");
            throw null;
        }
        // Each registration made here, with the theme registry and the stopwatch manager, has a
        // matching removal in onDestroyView.
        clockThemeRegistry.add(timerClockController3);
        StopwatchManager stopwatchManager = AppServices.stopwatchManager();
        TimerClockController timerClockController4 = this.timerWidget;
        if (timerClockController4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerWidget");
            throw null;
        }
        stopwatchManager.getClass();
        stopwatchManager.listeners.add(timerClockController4);
        // The clock is started only after it is registered with both the theme registry and the
        // stopwatch manager.
        timerClockController4.start();
        // From now on, preset changes in the store reset this controller, until onDestroyView
        // clears the listener.
        AppServices.timerPresets().listener = new TimerCallback(timerController, 2);
        System.currentTimeMillis();
    }

    @Override
    public final void onDestroyView() {
        StopwatchManager stopwatchManager = AppServices.stopwatchManager();
        TimerClockController timerClockController = this.timerWidget;
        if (timerClockController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerWidget");
            throw null;
        }
        stopwatchManager.getClass();
        // Removing the clock here stops the manager from calling a controller whose views are
        // gone.
        stopwatchManager.listeners.remove(timerClockController);
        ThemeManager clockThemeRegistry = AppServices.clockThemes();
        TimerClockController timerClockController2 = this.timerWidget;
        if (timerClockController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerWidget");
            throw null;
        }
        clockThemeRegistry.remove(timerClockController2);
        // Only the debouncer's unbind is called here; unlike resetTimer, this does not call
        // stopService.
        this.timerController.debouncer.unbind();
        // The next view sets its own listener; until then no preset change reaches these views.
        AppServices.timerPresets().listener = null;
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // Saving on pause persists a duration changed by dragging the clock, because that callback
        // writes into the current preset without saving it.
        AppServices.timerPresets().save();
        super.onPause();
    }
}
