/*
 * Hosts a ClockWidget over the bound dial and hands. When its view is created it logs the screen,
 * wires the fullscreen click, registers the widget and itself with the colour scheme manager, and
 * adds the widget to the stopwatch manager's listeners. The binding is read lazily through
 * BindingDelegate, using the property reference built in the static block. onDestroyView removes
 * the same three registrations before calling the superclass.
 */
package app.animation;

import com.nordevo.stopwatch.R;

import app.actions.ActionClickListener;

import services.AppServices;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import base.BaseFragment;

import databinding.FragmentClockBinding;


import delegate.BindingDelegate;

import theme.ColorScheme;

import theme.ColorSchemeListener;

import util.HandsFactory;

import widget.ClockWidget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * Shows the clock widget and a fullscreen button, and follows clock skin and colour scheme
 * changes.
 */
public final class ClockFragment extends BaseFragment implements ColorSchemeListener {
    /**
     * Holds the single KProperty for binding; getBinding2 passes element 0 to the delegate.
     */
    public static final KProperty[] $$delegatedProperties;
    public final BindingDelegate bindingDelegate;
    public ClockWidget clockWidget;

    public ClockFragment() {
        super(R.layout.fragment_clock);
        this.bindingDelegate = new BindingDelegate(ClockBindingFunction.BINDING_FUNCTION, this);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        HandsFactory.logScreen(AppServices.getAnalytics(), "ClockFragment");
        // clockWidget is assigned before the registrations below, which add this same instance and
        // which onDestroyView later removes by reference.
        this.clockWidget = new ClockWidget(getBinding2().clockDial, getBinding2().clockHands);
        final FragmentClockBinding binding = getBinding2();

        ActionClickListener fullscreenListener = new ActionClickListener(9, this);
        binding.fullscreen.setOnClickListener(fullscreenListener);
        // These three registrations are undone in onDestroyView(); adding one here without
        // removing it there keeps the fragment reachable after teardown.
        AppServices.getColorSchemeManager().addListener(this.clockWidget);
        AppServices.getColorSchemeManager().addListener(this);
        AppServices.getStopwatchManager().listeners.add(this.clockWidget);
        // Calls update once right after registering, before any listener callback has arrived.
        this.clockWidget.update();
        System.currentTimeMillis();
    }

    /**
     * Reads the binding through the delegate; the not-null check throws if the delegate yields
     * null.
     */
    public final FragmentClockBinding getBinding2() {
        KProperty property = $$delegatedProperties[0];
        Object value = this.bindingDelegate.getValue(this, property);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (FragmentClockBinding) value;
    }

    @Override
    public final void onColorSchemeChanged(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        // SRC_IN keeps the icon's shape and replaces its colour with the scheme's icon colour.
        getBinding2().fullscreen.setColorFilter(new PorterDuffColorFilter(colorScheme.iconColor, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public final void onDestroyView() {
        // These removals mirror the registrations in onViewCreated and run before
        // super.onDestroyView().
        AppServices.getStopwatchManager().listeners.remove(this.clockWidget);
        AppServices.getColorSchemeManager().removeListener(this);
        AppServices.getColorSchemeManager().removeListener(this.clockWidget);
        super.onDestroyView();
    }
    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(ClockFragment.class, "binding", "getBinding()Lcom/nordevo/stopwatch/databinding/FragmentClockBinding;", 0);
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }
}
