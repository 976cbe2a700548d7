/*
 * Handles clicks that close the widget configure screen: kind 0 just finishes the activity, and
 * any other kind saves first. Saving writes every color, skin, switch state and an initialized
 * flag into the widget's own preferences file. It then reports success to the widget host,
 * broadcasts an update for that widget id and starts ClockWidgetService before finishing.
 */
package widget.clock.config;

import app.clockface.FaceStyle;
import app.ui.dial.DialSize;
import border.BorderSkinType;
import clock.hands.HandStyle;
import theme.ColorScheme;
import com.nordevo.stopwatch.widget.clock.ClockWidgetConfigureActivity;
import com.nordevo.stopwatch.widget.clock.ClockWidgetService;
import kotlin.jvm.internal.Intrinsics;
import util.ResourceUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
    public final int kind;
    public final ClockWidgetConfigureActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                activity.finish();
                return;
            }
            default: {
                // One file per widget: widget id 7 uses "clock_widget_params_7", and mode 0 is
                // Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("clock_widget_params_" + activity.widgetId, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                ColorScheme colorScheme = activity.colorScheme;
                FaceStyle dialSkin = activity.dialSkin;
                HandStyle handsSkin = activity.handStyle;
                DialSize dialSize = activity.dialSize;
                BorderSkinType borderSkin = activity.borderSkin;
                boolean batterySaving = activity.getBinding().batterySavingSwitch.isChecked();
                boolean drawBackground = activity.getBinding().drawBackgroundSwitch.isChecked();
                boolean bigFigures = activity.getBinding().bigFiguresSwitch.isChecked();
                // These checks throw if the activity has not yet picked a color scheme or any of
                // the four skins, before anything is written.
                Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
                Intrinsics.checkNotNullParameter(dialSkin, "dialSkin");
                Intrinsics.checkNotNullParameter(handsSkin, "handsSkin");
                Intrinsics.checkNotNullParameter(dialSize, "handsCoverSkin");
                Intrinsics.checkNotNullParameter(borderSkin, "borderSkin");
                SharedPreferences.Editor savePrefs = sharedPreferences.edit();
                savePrefs.putInt("hours_color", colorScheme.hoursColor);
                savePrefs.putInt("minutes_color", colorScheme.minutesColor);
                savePrefs.putInt("seconds_color", colorScheme.secondsColor);
                savePrefs.putInt("background_color", colorScheme.backgroundColor);
                savePrefs.putInt("dial_color", colorScheme.dialColor);
                savePrefs.putInt("border_color", colorScheme.borderColor);
                // ClockWidgetParams reads these names back with valueOf, so each enum's toString
                // must return the constant name; otherwise the widget silently falls back to
                // DEFAULT.
                savePrefs.putString("dial_skin_type", dialSkin.toString());
                savePrefs.putString("hands_skin_type", handsSkin.toString());
                // DialSize is stored under the hands-cover key, matching how ClockWidgetParams
                // fills handsCoverSkinType.
                savePrefs.putString("hands_cover_skin_type", dialSize.toString());
                savePrefs.putString("border_skin_type", borderSkin.toString());
                savePrefs.putBoolean("battery_saving", batterySaving);
                savePrefs.putBoolean("is_draw_background", drawBackground);
                savePrefs.putBoolean("is_big_figures", bigFigures);
                savePrefs.putBoolean("initialized", true);
                // commit writes synchronously, so the file is written before the update broadcast
                // and the service start that follow.
                savePrefs.commit();
                Intent resultValue = new Intent();
                resultValue.putExtra("appWidgetId", activity.widgetId);
                // -1 is Activity.RESULT_OK; the widget host expects it together with the widget id
                // under "appWidgetId", and the widget is not added without it.
                activity.setResult(-1, resultValue);
                Intent intent = new Intent();
                // An implicit APPWIDGET_UPDATE broadcast that carries just this widget's id.
                intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                intent.putExtra("appWidgetId", activity.widgetId);
                activity.sendBroadcast(intent);
                Intent intent2 = new Intent(activity, ClockWidgetService.class);
                ResourceUtils.startService(activity, intent2);
                activity.finish();
                return;
            }
        }
    }

    public SaveClickListener(ClockWidgetConfigureActivity clockWidgetConfigureActivity, int i) {
        this.kind = i;
        this.activity = clockWidgetConfigureActivity;
    }
}
