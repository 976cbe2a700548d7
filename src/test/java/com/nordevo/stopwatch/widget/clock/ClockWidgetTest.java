/*
 * Tests the clock home-screen widget under Robolectric: its configure activity, the provider
 * receiving widget broadcasts, ClockWidgetParams and the rendering service. Each widget's settings
 * live in a preferences file named clock_widget_params_ plus its id; the configure screen and the
 * provider write it, and ClockWidgetParams and the service read it. UI tests click views or send
 * synthetic touch events and advance the main looper in 100 ms steps, while the service tests poll
 * for the result with real sleeps.
 */
package com.nordevo.stopwatch.widget.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base_ui.view.ColorCircleView;

import databinding.ClockWidgetConfigureBinding;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import widget.clock.config.ClockWidgetParams;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Moves the paused main looper's clock 100 ms forward and runs every task due by then, delayed
     * posts included.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Checks every 50 ms for at most 100 tries, about five seconds, sleeping the test thread
     * rather than advancing the looper; the final assert fails if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ClockWidgetConfigureActivity configure(int widgetId) {
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ClockWidgetConfigureActivity activity = Robolectric.buildActivity(ClockWidgetConfigureActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Opens the chooser for one skin, sends a lone ACTION_UP at x = width - 1 for the next skin or
     * x = 1 for the previous one, then clicks the title to confirm; the test depends on the
     * chooser acting on an UP with no DOWN before it.
     */
    private static void chooseNext(ClockWidgetConfigureBinding binding, View skinButton, boolean next) {
        skinButton.performClick();
        idle();
        View arrows = binding.skinChooser;
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, next ? arrows.getWidth() - 1 : 1, 1, 0);
        arrows.dispatchTouchEvent(up);
        binding.skinChooserTitle.performClick();
        idle();
    }

    @Test
    @Config(instrumentedPackages = "app.util") // a sandbox of its own: the palette as a fresh process has it
    public void aConfiguredWidgetIsSavedWithItsSkinsColourAndTogglesAndReportedOk() {
        ClockWidgetConfigureActivity activity = configure(42);
        ClockWidgetConfigureBinding binding = activity.getBinding();
        // The hands object must be replaced, not changed in place, for the identity check below to
        // pass.
        Object handsBefore = binding.clockHands.hands;
        chooseNext(binding, binding.handsSkinButton, true);
        assertNotSame(handsBefore, binding.clockHands.hands);
        chooseNext(binding, binding.borderSkinButton, false);
        // An UP at the stored minutes position opens the palette dialog for the minutes colour,
        // which must offer 20 swatches.
        PointF minutes = binding.colorPickerButtons.minutesPosition;
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, minutes.x, minutes.y, 0);
        binding.colorPickerButtons.dispatchTouchEvent(up);
        idle();
        GridLayout swatches = ShadowDialog.getLatestDialog().findViewById(R.id.color_grid);
        assertEquals(20, swatches.getChildCount());
        // The fifth swatch's own colour must become the scheme's minutes colour and, after saving,
        // the minutes_color preference.
        swatches.getChildAt(4).performClick();
        int picked = ((ColorCircleView) swatches.getChildAt(4)).getColor();
        assertEquals(picked, binding.colorPickerButtons.colorScheme.minutesColor);

        // The option buttons set several toggles at once: the third turns battery saving on, the
        // seconds colour off and the border colour on, the first turns the border colour off, and
        // the values saved are those left after the second.
        binding.thirdOption.performClick();
        assertTrue(binding.batterySavingSwitch.isChecked());
        assertFalse(binding.colorPickerButtons.secondsColorEnabled);
        assertTrue(binding.colorPickerButtons.borderColorEnabled);
        binding.firstOption.performClick();
        assertFalse(binding.colorPickerButtons.borderColorEnabled);
        binding.secondOption.performClick();
        // Saving must return RESULT_OK with the same widget id, which the launcher needs to keep
        // the widget, then finish and start ClockWidgetService.
        activity.findViewById(R.id.menu_item_save).performClick();

        SharedPreferences prefs = activity.getSharedPreferences("clock_widget_params_42", 0);
        assertTrue(prefs.getBoolean("initialized", false));
        // The dial was never touched, so TWELVE is what an untouched dial saves; TRIANGLES and
        // DEFAULT come from the next-hands and previous-border taps.
        assertEquals("TWELVE", prefs.getString("dial_skin_type", null));
        assertEquals("TRIANGLES", prefs.getString("hands_skin_type", null));
        assertEquals("DEFAULT", prefs.getString("border_skin_type", null));
        assertEquals(picked, prefs.getInt("minutes_color", 0));
        assertTrue(prefs.getBoolean("battery_saving", false));
        assertFalse(prefs.getBoolean("is_draw_background", true));
        assertTrue(prefs.getBoolean("is_big_figures", false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(42, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
        assertEquals(ClockWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ClockWidgetParams params = new ClockWidgetParams(app, prefs);
        // For these saved settings the interval read back is 60_000 ms, one minute.
        assertEquals(60000, params.updateIntervalMs);
        assertEquals(picked, params.colorScheme.minutesColor);
    }

    @Test
    public void cancelFinishesWithoutSaving() {
        ClockWidgetConfigureActivity activity = configure(7);
        ViewGroup toolbar = activity.getBinding().toolbarLayout.toolbar;
        // Every ImageButton in the toolbar is clicked, which covers the navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.getSharedPreferences("clock_widget_params_7", 0).getAll().isEmpty());
    }

    @Test
    public void unreadablePreferencesFallBackToTheDefaultSkins() {
        SharedPreferences prefs = app.getSharedPreferences("clock_widget_params_3", 0);
        // Names that match no skin constant fall back to DEFAULT rather than failing, and a file
        // without battery_saving reads as battery saving on.
        prefs.edit().putString("hands_skin_type", "NO_SUCH_HANDS").putString("border_skin_type", "?").commit();
        ClockWidgetParams params = new ClockWidgetParams(app, prefs);
        assertEquals("DEFAULT", params.handsSkinType.name());
        assertEquals("DEFAULT", params.borderSkinType.name());
        assertTrue(params.batterySaving);
    }

    @Test
    public void theProviderStartsTheServiceOnUpdate() {
        // An update broadcast carrying no widget ids is still enough to start the service.
        new ClockAndroidWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        assertEquals(ClockWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void resizingStoresTheSmallerOfMinWidthAndMaxHeightInPixels() {
        Bundle options = new Bundle();
        // Widths and heights arrive in dp; the smaller of 110 and 180 is multiplied by density and
        // truncated, so at density 1.5 the stored size would be 165 px.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 110);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 180);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options);
        new ClockAndroidWidgetProvider().onReceive(app, intent);
        float density = app.getResources().getDisplayMetrics().density;
        assertEquals((int) (110 * density), app.getSharedPreferences("clock_widget_params_5", 0).getInt("size", 0));
    }

    @Test
    public void theServiceDrawsEachConfiguredWidgetIntoItsRemoteViewsAndAClickUpdatesIt() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(ClockAndroidWidgetProvider.class, R.layout.clock_widget);
        int other = widgets.createWidget(ClockAndroidWidgetProvider.class, R.layout.clock_widget);
        // Both widgets are marked initialized with a 120 px size; create() runs only onCreate,
        // which alone must draw each widget.
        for (int each : new int[]{id, other}) {
            app.getSharedPreferences("clock_widget_params_" + each, 0).edit()
                    .putBoolean("initialized", true).putInt("size", 120).commit();
        }
        ServiceController<ClockWidgetService> service = Robolectric.buildService(ClockWidgetService.class).create();
        ImageView image = widgets.getViewFor(id).findViewById(R.id.widget_image);
        ImageView otherImage = widgets.getViewFor(other).findViewById(R.id.widget_image);
        // A widget counts as drawn once its ImageView holds a BitmapDrawable; pendingUpdates is
        // read after destroy, so destroying must leave it filled.
        await(() -> image.getDrawable() instanceof BitmapDrawable && otherImage.getDrawable() instanceof BitmapDrawable);
        service.destroy();

        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(120, bitmap.getWidth());
        assertEquals(120, bitmap.getHeight());
        PendingIntent click = ((ClockWidgetParams) service.get().pendingUpdates.get(id)).pendingIntent;
        Intent update = shadowOf(click).getSavedIntent();
        // A tap re-sends ACTION_APPWIDGET_UPDATE straight to the provider.
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertEquals(ClockAndroidWidgetProvider.class.getName(), update.getComponent().getClassName());
        // Each widget's click names its own widget.
        assertEquals(id, update.getIntExtra("appWidgetId", 0));
        PendingIntent otherClick = ((ClockWidgetParams) service.get().pendingUpdates.get(other)).pendingIntent;
        assertEquals(other, shadowOf(otherClick).getSavedIntent().getIntExtra("appWidgetId", 0));
    }

    @Test
    public void withNoWidgetLeftTheServiceStopsItself() throws Exception {
        // With no widget registered, creating the service alone makes it call stopSelf, and its
        // destroyed flag is set by the time that is seen.
        ClockWidgetService service = Robolectric.buildService(ClockWidgetService.class).create().get();
        await(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(service.destroyed);
    }
}
