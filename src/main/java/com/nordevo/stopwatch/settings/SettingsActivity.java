/*
 * Settings screen that previews the clock's dial and hands while the user picks skins and colors.
 * onCreate sets up the toolbar, shows and logs the rate button only under the prompt's condition,
 * wires the click and color callbacks, sets a fixed color list, and builds a SkinPickerController
 * over the preview views with the stopwatch manager's current face, hand and dial settings. It
 * then paints all views through applyColorScheme and applies the current skins to the preview.
 * colorScheme is filled only by applyColorScheme, and every later read checks it for null and
 * throws Kotlin's uninitialized-property error. onResume runs the billing connect-or-refresh step
 * before super.onResume.
 */
package com.nordevo.stopwatch.settings;

import app.actions.ActionCallback;

import app.billing.BillingController;

import app.delegate.ForwardingAdapter;
import delegate.BillingCallback;

import base.BaseActivity;

import flows.FlowsKt;

import androidx.activity.EdgeToEdge;

import app.wiring.AdsSettingsViewModel;

import androidx.core.view.ViewCompat;
import services.AppServices;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.google.android.material.appbar.MaterialToolbar;

import theme.ColorScheme;

import app.util.ColorPalette;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


import state.RatePrompt;

import databinding.SettingsActivityBinding;

import actions.ToolbarInsetsListener;

import app.settings.skins.EmptyCallback;
import app.settings.skins.SettingsClickListener;
import app.settings.skins.SettingsInitializer;
import app.settings.skins.SkinPickerController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import app.clockface.FaceStyle;
import clock.hands.HandStyle;
import app.ui.dial.DialSize;

import settings.StopwatchManager;

public final class SettingsActivity extends BaseActivity {

    /**
     * Null until applyColorScheme assigns it; code that reads it first checks for null and throws
     * the uninitialized-property error.
     */
    public ColorScheme colorScheme;
    /**
     * Both lazies use NONE, so they are created on first read without locking; stateLazy is cast
     * to AdsSettingsViewModel at each use.
     */
    public final Lazy stateLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SettingsInitializer(this, 1));
    public final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SettingsInitializer(this, 0));

    public final SettingsActivityBinding getBinding() {
        return (SettingsActivityBinding) bindingLazy.getValue();
    }

    /**
     * Reads the scheme from the theme manager again on every call, so a repeated call repaints all
     * listed views with the manager's current scheme.
     */
    public final void applyColorScheme() {
        colorScheme = AppServices.themeManager().colorScheme;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        SettingsActivityBinding binding = this.getBinding();
        MaterialToolbar toolbar = binding.toolbarBinding.toolbar;
        ColorScheme scheme = this.colorScheme;
        // The field was just assigned, so this branch fails only if the theme manager's scheme is
        // null.
        if (scheme != null) {
            toolbar.setBackgroundColor(scheme.backgroundColor);
            // The icon can be null when none is set; onCreate sets the back arrow before calling
            // this, so the tint has a drawable to act on.
            Drawable navIcon = toolbar.getNavigationIcon();
            if (navIcon != null) {
                scheme = this.colorScheme;
                if (scheme != null) {
                    navIcon.setColorFilter(new PorterDuffColorFilter(scheme.textColor, PorterDuff.Mode.SRC_IN));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("colorScheme");
                    throw null;
                }
            }
            // A view holds one insets listener, so a repeated call replaces the previous one.
            ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarBinding.toolbar, new ToolbarInsetsListener(4));
            // From here on the field is read directly, because the null check above has already
            // passed.
            binding.toolbarBinding.title.setTextColor(this.colorScheme.textColor);
            binding.rateAppButton.setTextColor(this.colorScheme.textColor);
            binding.otherActionButton.setTextColor(this.colorScheme.textColor);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(this.colorScheme.backgroundColor));
            binding.handsView.setColorScheme(this.colorScheme);
            binding.dialView.setColorScheme(this.colorScheme);
            binding.colorPickerButtons.setColorScheme(this.colorScheme);
            binding.firstSkinButton.setColorScheme(this.colorScheme);
            binding.secondSkinButton.setColorScheme(this.colorScheme);
            binding.thirdSkinButton.setColorScheme(this.colorScheme);
            binding.skinOptionsView.setColorScheme(this.colorScheme);
            binding.hintText.setTextColor(this.colorScheme.textColor);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("colorScheme");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        AppServices.analytics().logScreen("SettingsActivity");
        SettingsActivityBinding binding = getBinding();
        Toolbar toolbar = binding.toolbarBinding.toolbar;
        // Set before applyColorScheme runs, which tints this same navigation icon.
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(new SettingsClickListener(this, 0));
        binding.toolbarBinding.title.setText(R.string.settings_title);
        View rateAppButton = binding.rateAppButton;
        Lazy rateState = App.ratePrompt;
        RatePrompt shownState = (RatePrompt) rateState.getValue();
        // Visible only when the prompt is active and its count is above 3; a count of 4 shows the
        // button and a count of 3 hides it.
        rateAppButton.setVisibility(shownState.active
                && shownState.count > 3
                ? View.VISIBLE : View.GONE);
        // Evaluates the same condition again, so the event is logged only when the button was made
        // visible.
        RatePrompt loggedState = (RatePrompt) rateState.getValue();
        if (loggedState.active && loggedState.count > 3) {
            AppServices.analytics().logEvent("Settings", "Rate_App_Showed");
        }
        rateAppButton.setOnClickListener(new SettingsClickListener(this, 1));
        binding.otherActionButton.setOnClickListener(new SettingsClickListener(this, 2));
        ClockHandsView mainHand = binding.handsView;
        // The preview hands run in PLAY mode at a fixed millisecond value.
        mainHand.setMode(ClockHandsView.ClockHandsMode.PLAY);
        mainHand.setCurrentMillis(32724600L);
        // The color picker buttons report picks to this adapter, which is bound to the activity.
        ForwardingAdapter listener = new ForwardingAdapter(17, this);
        binding.colorPickerButtons.setColorPickedCallbacks(listener);
        binding.firstSkinButton.setIcon(AppServices.getDrawable(R.drawable.ic_baseline_access_time_24));
        binding.secondSkinButton.setIcon(AppServices.getDrawable(R.drawable.ic_hand_long));
        binding.thirdSkinButton.setIcon(AppServices.getDrawable(R.drawable.ic_hands_cover_circle));
        // Passes twenty fixed Android color ints to ColorPalette.setColors before the controller
        // that takes the color picker buttons is built.
        ColorPalette.setColors(new Integer[]{-15024996, -15294331, -13710223, -14176672, -13330213,
                -14057287, -6596170, -7453523, -13350562, -13877680, -932849, -812014, -1671646,
                -2927616, -1618884, -4179669, -1249039, -4340793, -6969946, -8418163});
        // The controller is not stored in a field. It gets the preview views, the three skin
        // buttons, the options view, the hint text, the manager's current face style, hand style
        // and dial size, the theme manager and an empty callback.
        new SkinPickerController(mainHand, binding.dialView, binding.colorPickerButtons, binding.firstSkinButton,
                binding.secondSkinButton, binding.thirdSkinButton, binding.skinOptionsView, binding.hintText,
                AppServices.stopwatchManager().faceStyle,
                AppServices.stopwatchManager().handStyle,
                AppServices.stopwatchManager().dialSize,
                AppServices.themeManager(), new EmptyCallback());
        // Must run before the reads below, because colorScheme stays null until this call.
        applyColorScheme();
        StopwatchManager manager = AppServices.stopwatchManager();
        ClockDialView dialView = this.getBinding().dialView;
        FaceStyle faceStyle = manager.faceStyle;
        ColorScheme scheme = this.colorScheme;
        if (scheme != null) {
            // Draws the dial with the manager's current face style and the scheme that
            // applyColorScheme loaded.
            dialView.setDialSkin(faceStyle, false, scheme);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("colorScheme");
            throw null;
        }
        ClockHandsView handsView = this.getBinding().handsView;
        HandStyle handStyle = manager.handStyle;
        DialSize dialSize = manager.dialSize;
        scheme = this.colorScheme;
        if (scheme != null) {
            handsView.applySkins(handStyle, dialSize, true, false, scheme);
            // The state is collected only on the non-null path, after the skins are applied, and
            // tied to this activity's lifecycle.
            FlowsKt.collectWithLifecycle(((AdsSettingsViewModel) this.stateLazy.getValue()).combinedState,
                    this, new ActionCallback(5, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("colorScheme");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        // The billing step runs before super.onResume here: with no ready connection it starts one
        // with a callback bound to the controller; otherwise it loads products only while their
        // details are null and queries purchases on every resume.
        AdsSettingsViewModel vm = (AdsSettingsViewModel) stateLazy.getValue();
        BillingController billingController = vm.dataSource;
        BillingClient connection = billingController.connection;
        if (!connection.isReady()) {
            connection.startConnection(new BillingCallback(11, billingController));
        } else {
            if (billingController.productDetails == null) {
                billingController.load();
            }
            billingController.queryPurchases();
        }
        super.onResume();
    }
}
