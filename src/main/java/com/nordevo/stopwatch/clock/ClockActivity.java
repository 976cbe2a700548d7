package com.nordevo.stopwatch.clock;

import app.actions.ActionCallback;

import app.animation.ClockAlphaListener;
import app.animation.ClockViewFactory;
import app.animation.DialClickListener;

import app.background.ActionRunnable;

import app.base.BaseActivity;

import app.billing.BillingController;

import app.clockwidget.ClockWidget;

import app.delegate.DelegateCallback;

import app.ui.EdgeToEdgeHelper;

import app.wiring.AdsSettingsViewModel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;

import billing.override.BillingConnection;

import com.nordevo.stopwatch.App;

import app.theme.ColorScheme;

import app.core.AppServices;

import app.util.HandsFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.binding.ClockActivityBinding;

import v4.Intrinsics;

import app.strings.StringResources;

import app.lifecycle.LiveDataUtils;

import app.resources.ResourceUtils;

/**
 * Full-screen clock screen. A ClockWidget drives the dial and hands, the animator supplies 0 to 1
 * updates, and the billing state is refreshed on every resume.
 */
public final class ClockActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public boolean resumed;
    public ClockWidget clockWidget;
    /**
     * Both lazies use LazyThreadSafetyMode.NONE, so they are built without locking and must only
     * be read from the main thread.
     */
    public final Object stateLazy = StringResources.lazy(LazyThreadSafetyMode.NONE, new ClockViewFactory(this, 1));
    public final Object bindingLazy = StringResources.lazy(LazyThreadSafetyMode.NONE, new ClockViewFactory(this, 0));
    public final ValueAnimator animator;

    /**
     * The animator is built here so it exists before onCreate. It runs from 0 to 1 over 300 ms,
     * and ClockAlphaListener receives every update.
     */
    public ClockActivity() {
        animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(300L);
        animator.addUpdateListener(new ClockAlphaListener(this, animator));
    }

    public final ClockActivityBinding getBinding() {
        return (ClockActivityBinding) ((Lazy) bindingLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and before any content view is set.
        EdgeToEdgeHelper.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        App instance = App.instance;
        HandsFactory.logScreen(AppServices.getAnalytics(), "ClockActivity");
        // The widget takes views from the binding, so it can only be created after setContentView.
        clockWidget = new ClockWidget(getBinding().dialView, getBinding().handsView);
        getBinding().clickArea.setOnClickListener(
                new DialClickListener(ClockActivity.this, 0));
        ColorScheme colorScheme = AppServices.getThemeState().colorScheme;
        ImageView imageView = getBinding().actionButton;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        imageView.setImageDrawable(ResourceUtils.getDrawable(context,
                2131165364));
        imageView.setOnClickListener(new DialClickListener(this, 1));
        imageView.setColorFilter(new PorterDuffColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN));
        Window window = getWindow();
        // Draw system bar backgrounds, fullscreen, keep screen on
        window.addFlags(-2147482496);
        window.setBackgroundDrawable(new ColorDrawable(colorScheme.backgroundColor));
        // The scheme is applied before start so the widget begins running with the current colors.
        clockWidget.apply(colorScheme);
        clockWidget.start();
        final Handler delayHandler = new Handler(Looper.getMainLooper());
        // One-shot action on the main looper, run one second after onCreate.
        delayHandler.postDelayed(new ActionRunnable(16, this), 1000L);
        // Observed with this activity as the owner.
        LiveDataUtils.observe(((AdsSettingsViewModel) ((Lazy) stateLazy).getValue()).combinedState,
                this, new ActionCallback(2, this));
    }

    @Override
    public final void onPause() {
        // The view is paused before super.onPause and resumed after super.onResume, so it only
        // runs while the activity is resumed.
        getBinding().pausableView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdsSettingsViewModel vm = (AdsSettingsViewModel) ((Lazy) stateLazy).getValue();
        BillingController billingController = vm.dataSource;
        BillingConnection connection = billingController.connection;
        // If billing is not connected, the work is deferred to the whenReady callback. Otherwise
        // products load only while productCache is null, and the billing flow starts on every
        // resume.
        if (!connection.isReady()) {
            connection.whenReady(new DelegateCallback(11, billingController));
        } else {
            if (billingController.productCache == null) {
                billingController.load();
            }
            billingController.billingFlow.start();
        }
        getBinding().pausableView.resume();
    }
}
