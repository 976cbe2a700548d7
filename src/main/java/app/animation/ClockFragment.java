package app.animation;

import app.actions.ActionClickListener;

import services.AppServices;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import b0.v_2;

import binding.FragmentClockBinding;

import com.nordevo.stopwatch.App;

import delegate.ViewBindingDelegate;

import scheme.ColorScheme;

import theme.ColorSchemeListener;

import util.HandsFactory;

import widget.ClockWidget;

import v4.Intrinsics;
import v4.j_2;
import v4.o_2;

/**
 * Shows the clock widget and a fullscreen button, and follows stopwatch ticks and colour scheme
 * changes.
 */
public final class ClockFragment extends v_2 implements ColorSchemeListener {
    public static final A4.c_2[] $$delegatedProperties;
    public final ViewBindingDelegate bindingDelegate;
    public ClockWidget clockWidget;

    public ClockFragment() {
        super(2131427388);
        this.bindingDelegate = new ViewBindingDelegate(ClockBindingFunction.BINDING_FUNCTION, this);
    }

    @Override // b0.v_2
    public final void C(View view) {
        Intrinsics.e(view, "view");
        App app = App.instance;
        HandsFactory.logScreen(AppServices.getAnalytics(), "ClockFragment");
        // The widget must exist before it is registered below and before the first update.
        this.clockWidget = new ClockWidget(getBinding2().clockHands, getBinding2().clockDial);
        final FragmentClockBinding binding = getBinding2();

        HandsFactory.logEvent(AppServices.getAnalytics(), "Clock", "Fullscreen");
        ActionClickListener fullscreenListener = new ActionClickListener(9, this);
        binding.fullscreen.setOnClickListener(fullscreenListener);
        // These three registrations are undone in v(); adding one here without removing it there
        // keeps the fragment reachable after teardown.
        AppServices.getColorSchemeManager().addListener(this.clockWidget);
        AppServices.getColorSchemeManager().addListener(this);
        AppServices.getStopwatchManager().listeners.add(this.clockWidget);
        // Draws the current state at once instead of waiting for the next stopwatch or colour
        // callback.
        this.clockWidget.update();
        System.currentTimeMillis();
    }

    public final FragmentClockBinding getBinding2() {
        // Index 0 is the binding property created in the static block.
        A4.c_2 property = $$delegatedProperties[0];
        Object value = this.bindingDelegate.getValue(this, property);
        Intrinsics.d(value, "getValue(...)");
        return (FragmentClockBinding) value;
    }

    @Override
    public final void onColorSchemeChanged(ColorScheme colorScheme) {
        Intrinsics.e(colorScheme, "colorScheme");
        getBinding2().fullscreen.setColorFilter(new PorterDuffColorFilter(colorScheme.iconColor, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public final void v() {
        App app = App.instance;
        AppServices.getStopwatchManager().listeners.remove(this.clockWidget);
        AppServices.getColorSchemeManager().removeListener(this);
        AppServices.getColorSchemeManager().removeListener(this.clockWidget);
        U = true;
    }
    static {
        j_2 bindingProperty = new j_2(ClockFragment.class, "getBinding()Lcom/nordevo/stopwatch/databinding/FragmentClockBinding;");
        o_2.a.getClass();
        $$delegatedProperties = new A4.c_2[]{bindingProperty};
    }
}
