/*
 * Robolectric tests of SettingsActivity. They cover previewing and then committing a hand style,
 * picking hour and background colours from the swatch and custom dialogs, the rate button's store
 * and web links and when it shows, the remove-ads button, and toolbar back. Each test opens a new
 * activity and reads the effects back from the shared AppServices managers, their
 * SharedPreferences and the listeners they notify.
 */
package com.nordevo.stopwatch.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

import app.util.ColorPalette;
import app.wiring.AdsSettingsViewModel;

import clock.hands.HandStyle;

import com.android.billingclient.api.BillingClient;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base_ui.view.ColorBrightnessView;
import com.nordevo.stopwatch.base_ui.view.ColorCircleView;

import databinding.SettingsActivityBinding;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import services.AppServices;

import settings.StopwatchManager;

import state.RatePrompt;

import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * setup() followed by an idle, so work posted while the screen is built has run before the
     * test touches it.
     */
    private static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every main-looper task due within the next 100 ms of fake time, including delayed
        // posts in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Sends only an ACTION_UP at (x, y), with no DOWN before it. The custom views tapped here must
     * act on UP alone. The event is recycled once dispatched.
     */
    private static void tap(View view, float x, float y) {
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        idle();
    }

    @Test
    public void nextOnTheHandsPickerPreviewsThenTheLabelStoresTheHandStyle() {
        SettingsActivity activity = open();
        SettingsActivityBinding binding = activity.getBinding();
        StopwatchManager manager = AppServices.stopwatchManager();
        List<String> told = new ArrayList<>();
        // Records one "skins" entry per listener call, so the single-entry check below proves
        // exactly one notification for the commit.
        manager.listeners.add(() -> told.add("skins"));
        Object previewBefore = binding.handsView.hands;

        binding.secondSkinButton.performClick();
        idle();
        assertEquals(View.VISIBLE, binding.skinOptionsView.getVisibility());
        assertEquals(View.GONE, binding.colorPickerButtons.getVisibility());
        // A tap at the right edge of the skin options selects the next style. It only swaps the
        // preview's hands object, and the manager keeps DEFAULT until the choice is confirmed.
        tap(binding.skinOptionsView, binding.skinOptionsView.getWidth() - 1, 1);
        assertNotSame(previewBefore, binding.handsView.hands);
        assertEquals(HandStyle.DEFAULT, manager.handStyle);

        // Clicking the hint text commits the previewed style. The manager switches to SLIM, stores
        // "SLIM" under hands_skin, notifies its listeners once and brings the colour picker
        // buttons back.
        binding.hintText.performClick();
        assertEquals(HandStyle.SLIM, manager.handStyle);
        assertEquals("SLIM", manager.prefs.getString("hands_skin", null));
        assertEquals(Collections.singletonList("skins"), told);
        assertEquals(View.VISIBLE, binding.colorPickerButtons.getVisibility());
    }

    @Test
    public void prevFromTheFirstHandStyleWrapsToTheLast() {
        SettingsActivity activity = open();
        SettingsActivityBinding binding = activity.getBinding();
        binding.secondSkinButton.performClick();
        idle();
        // A tap at the left edge selects the previous style. Starting from the first style,
        // confirming it must give the last value of HandStyle.values(), so the index wraps round.
        tap(binding.skinOptionsView, 1, 1);
        binding.hintText.performClick();
        HandStyle[] styles = HandStyle.values();
        assertEquals(styles[styles.length - 1], AppServices.stopwatchManager().handStyle);
    }

    @Test
    public void aSwatchStoresTheHoursColourAndTheThemeTellsItsListeners() {
        SettingsActivity activity = open();
        SettingsActivityBinding binding = activity.getBinding();
        ThemeManager theme = AppServices.themeManager();
        List<Integer> told = new ArrayList<>();
        theme.addListener(scheme -> told.add(scheme.hoursColor));
        // Clearing after registering discards any call made while the listener was added, so told
        // holds only the notification caused by the pick.
        told.clear();

        PointF hours = binding.colorPickerButtons.hoursPosition;
        // Tapping where the picker draws its hours button opens a swatch dialog with one child per
        // ColorPalette.colors entry.
        tap(binding.colorPickerButtons, hours.x, hours.y);
        Dialog swatches = ShadowDialog.getLatestDialog();
        GridLayout grid = swatches.findViewById(R.id.color_grid);
        assertEquals(ColorPalette.colors.length, grid.getChildCount());
        // Choosing swatch 4 closes the dialog, stores that colour in the scheme and under
        // hours_color, notifies listeners once and updates the activity's own colorScheme.
        grid.getChildAt(4).performClick();

        int picked = ColorPalette.colors[4];
        assertFalse(swatches.isShowing());
        assertEquals(picked, theme.colorScheme.hoursColor);
        assertEquals(picked, theme.prefs.getInt("hours_color", 0));
        assertEquals(Collections.singletonList(picked), told);
        assertEquals(picked, activity.colorScheme.hoursColor);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCustomDialogStoresTheColourOfItsCircleForTheBackground() {
        SettingsActivity activity = open();
        SettingsActivityBinding binding = activity.getBinding();
        PointF background = binding.colorPickerButtons.backgroundPosition;
        tap(binding.colorPickerButtons, background.x, background.y);
        Dialog swatches = ShadowDialog.getLatestDialog();
        // The custom button replaces the swatch dialog with the custom-colour dialog, which
        // becomes the latest dialog.
        swatches.findViewById(R.id.custom_color_button).performClick();
        idle();
        Dialog custom = ShadowDialog.getLatestDialog();
        assertFalse(swatches.isShowing());

        ColorBrightnessView strip = custom.findViewById(R.id.custom_brightness);
        // A press at the left end of the brightness strip, halfway down, turns the circle's colour
        // nearly black: fully opaque, with red and blue under 16.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, strip.getHeight() / 2f, 0);
        strip.dispatchTouchEvent(down);
        int dark = ((ColorCircleView) custom.findViewById(R.id.custom_circle)).getColor();
        assertTrue(Color.alpha(dark) == 255 && Color.red(dark) < 16 && Color.blue(dark) < 16);
        // Select closes the dialog and stores the circle's colour as the background colour, both
        // in the scheme and under background_color.
        custom.findViewById(R.id.custom_select).performClick();

        assertFalse(custom.isShowing());
        ThemeManager theme = AppServices.themeManager();
        assertEquals(dark, theme.colorScheme.backgroundColor);
        assertEquals(dark, theme.prefs.getInt("background_color", 0));
    }

    @Test
    public void rateOpensTheStoreListingAndEndsThePrompt() {
        SettingsActivity activity = open();
        activity.getBinding().rateAppButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The rate button opens the market URI for this package. Pressing it also ends the prompt,
        // both in memory and in its preferences.
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        RatePrompt prompt = (RatePrompt) App.ratePrompt.getValue();
        assertFalse(prompt.active);
        assertFalse(prompt.prefs.getBoolean("is_active", true));
    }

    @Test
    public void withoutAStoreAppRateOpensTheWebListing() {
        SettingsActivity activity = open();
        // With activity checks on, starting an intent that no activity resolves throws. Only a
        // browser with an http VIEW filter is registered, so the market intent fails and the code
        // falls back to the http store address.
        shadowOf(activity.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "browser.Main"));
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "browser.Main"), web);
        activity.getBinding().rateAppButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void theRateButtonShowsFromTheFourthLaunchWhileThePromptIsActive() {
        App app = (App) org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("rate_prompt", 0).edit().putInt("count", 2).commit();
        // This open still uses the RatePrompt that already existed, so the button stays hidden
        // even with count 2 stored.
        assertEquals(View.GONE, open().getBinding().rateAppButton.getVisibility());
        // A new lazy RatePrompt is built from the preferences holding count 2 when it is first
        // used, and with it the button shows.
        App.ratePrompt = kotlin.LazyKt.lazy(() -> new RatePrompt(app));
        assertEquals(View.VISIBLE, open().getBinding().rateAppButton.getVisibility());
    }

    @Test
    public void removeAdsLaunchesTheStandInPurchaseWhichStaysUnpaid() {
        SettingsActivity activity = open();
        // The view model behind stateLazy owns the billing wrapper. Its client records every
        // product id a purchase flow was launched for.
        AdsSettingsViewModel viewModel = (AdsSettingsViewModel) activity.stateLazy.getValue();
        assertEquals(View.VISIBLE, activity.getBinding().otherActionButton.getVisibility());
        activity.getBinding().otherActionButton.performClick();
        idle();
        // The flow was launched for remove_ads only, yet ownership stays false, so the button
        // stays visible.
        assertEquals(Collections.singletonList("remove_ads"), viewModel.billing.client.launchedProductIds);
        assertFalse(viewModel.billing.removeAdsOwned.getValue());
        assertEquals(View.VISIBLE, activity.getBinding().otherActionButton.getVisibility());

        // Marking the product as owned and idling lets the ownership update reach the screen,
        // which then hides the button.
        BillingClient.setOwnedForTest(activity, "remove_ads", BillingClient.ProductType.INAPP);
        idle();
        assertEquals(View.GONE, activity.getBinding().otherActionButton.getVisibility());
    }

    @Test
    public void backFinishes() {
        SettingsActivity activity = open();
        ViewGroup toolbar = activity.getBinding().toolbarBinding.toolbar;
        // The toolbar's navigation control is an ImageButton child. Clicking every such child
        // triggers it without needing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
