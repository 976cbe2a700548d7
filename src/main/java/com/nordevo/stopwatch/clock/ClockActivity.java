/*
 * Shows a full-screen clock screen. onCreate builds the lazily created binding, wraps its dial and
 * hands views in a ClockWidget, colors the window and action button from the theme manager's
 * current scheme, starts the widget and posts a delayed action one second later. The constructor
 * builds a 0-to-1 ValueAnimator with an update listener bound to this activity. The view model's
 * combined state is collected against this activity's lifecycle. Each resume reconnects billing or
 * refreshes its data and restarts the pausable view that onPause stopped.
 */
package com.nordevo.stopwatch.clock;

import app.actions.ActionCallback;

import app.animation.ClockAlphaListener;
import app.animation.ClockViewFactory;
import app.animation.DialClickListener;

import app.background.ActionRunnable;

import base.BaseActivity;

import app.billing.BillingController;

import widget.ClockWidget;

import delegate.BillingCallback;

import androidx.activity.EdgeToEdge;

import app.wiring.AdsSettingsViewModel;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;

import com.nordevo.stopwatch.R;


import theme.ColorScheme;

import services.AppServices;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import databinding.ClockActivityBinding;

import kotlin.LazyKt;

import flows.FlowsKt;

import util.ResourceUtils;

public final class ClockActivity extends BaseActivity {

    public boolean animationReversed;
    /**
     * Null until onCreate creates it over the binding's dial and hands views.
     */
    public ClockWidget clockWidget;
    /**
     * Created on first read and cast to AdsSettingsViewModel at every use; NONE means no locking,
     * so reads are expected from one thread.
     */
    public final Lazy stateLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ClockViewFactory(this, 1));
    /**
     * The first getBinding call creates the binding, and every later call returns that same
     * instance, which setContentView attached.
     */
    public final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ClockViewFactory(this, 0));
    public final ValueAnimator animator;

    public ClockActivity() {
        // Runs from 0 to 1 over 300 ms; the listener gets both the activity and the animator.
        animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(300L);
        animator.addUpdateListener(new ClockAlphaListener(this, animator));
    }

    public final ClockActivityBinding getBinding() {
        return (ClockActivityBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so edge-to-edge is set before any content is attached.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        AppServices.analytics().logScreen("ClockActivity");
        // Built after setContentView, so the dial and hands views already belong to the attached
        // layout.
        clockWidget = new ClockWidget(getBinding().dialView, getBinding().handsView);
        getBinding().clickArea.setOnClickListener(
                new DialClickListener(ClockActivity.this, 0));
        ColorScheme colorScheme = AppServices.themeManager().colorScheme;
        ImageView imageView = getBinding().actionButton;
        imageView.setImageDrawable(ResourceUtils.getDrawable(imageView.getContext(),
                R.drawable.ic_back_arrow));
        imageView.setOnClickListener(new DialClickListener(this, 1));
        // SRC_IN keeps the icon's shape and alpha and replaces its colors with the scheme's text
        // color.
        imageView.setColorFilter(new PorterDuffColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN));
        Window window = getWindow();
        // Hides the status bar, lets the window draw the system bar backgrounds, and keeps the
        // screen on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setBackgroundDrawable(new ColorDrawable(colorScheme.backgroundColor));
        // The scheme is applied before start.
        clockWidget.apply(colorScheme);
        clockWidget.start();
        final Handler delayHandler = new Handler(Looper.getMainLooper());
        // Runs on the main looper after 1000 ms; the handler is local, so no reference to the
        // callback is kept.
        delayHandler.postDelayed(new ActionRunnable(16, this), 1000L);
        FlowsKt.collectWithLifecycle(((AdsSettingsViewModel) stateLazy.getValue()).combinedState,
                this, new ActionCallback(2, this));
    }

    @Override
    public final void onPause() {
        // The pausable view stops before super.onPause runs, and onResume restarts it only after
        // super.onResume.
        getBinding().pausableView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdsSettingsViewModel vm = (AdsSettingsViewModel) stateLazy.getValue();
        BillingController billingController = vm.dataSource;
        BillingClient connection = billingController.connection;
        // If billing is not connected, the work is deferred to the connection callback. Otherwise
        // products load only while their details are null, and the purchases are asked for on
        // every resume.
        if (!connection.isReady()) {
            connection.startConnection(new BillingCallback(11, billingController));
        } else {
            if (billingController.productDetails == null) {
                billingController.load();
            }
            billingController.queryPurchases();
        }
        getBinding().pausableView.resume();
    }
}
