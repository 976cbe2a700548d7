/*
 * Handles clicks for three switches on the configure screen: kind 0 is draw background, kind 1 is
 * big figures, and any other kind is battery saving. Each branch flips the switch in code, updates
 * the preview or color picker to match, and logs an analytics event under "Widget_Config".
 */
package widget.clock.config;

import services.AppServices;

import databinding.ClockWidgetConfigureBinding;
import border.BorderSkinType;
import com.nordevo.stopwatch.widget.clock.ClockWidgetConfigureActivity;
import util.HandsFactory;

import android.view.View;
import android.widget.CompoundButton;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final ClockWidgetConfigureActivity activity;
    public final ClockWidgetConfigureBinding configViews;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CompoundButton drawBackgroundSwitch = configViews.drawBackgroundSwitch;
                // The switch is toggled here, so the isChecked calls below see the new state.
                drawBackgroundSwitch.setChecked(!drawBackgroundSwitch.isChecked());
                configViews.clockView.setIsDrawBackground(drawBackgroundSwitch.isChecked());
                // Example: background on with a DEFAULT border enables the border color;
                // background off or a NO_BORDER skin disables it.
                configViews.colorPicker.setBorderColorEnabled(drawBackgroundSwitch.isChecked() && activity.borderSkin != BorderSkinType.NO_BORDER);
                HandsFactory.logEvent(AppServices.analytics(), "Widget_Config", "Draw_Background_Switched");
                return;
            }
            case 1: {
                CompoundButton bigFiguresSwitch = configViews.bigFiguresSwitch;
                bigFiguresSwitch.setChecked(!bigFiguresSwitch.isChecked());
                // Redraws the preview dial with the new big-figures state and the current skin and
                // colors.
                configViews.clockView.setDialSkin(activity.dialSkin, bigFiguresSwitch.isChecked(), activity.colorScheme);
                HandsFactory.logEvent(AppServices.analytics(), "Widget_Config", "Large_Font_Switched");
                return;
            }
            default: {
                CompoundButton batterySavingSwitch = configViews.batterySavingSwitch;
                batterySavingSwitch.setChecked(!batterySavingSwitch.isChecked());
                // The seconds color can be edited only with battery saving off; the same flag sets
                // the widget's 60000 ms refresh in ClockWidgetParams.
                configViews.colorPicker.setSecondsColorEnabled(!batterySavingSwitch.isChecked());
                activity.updateDial();
                HandsFactory.logEvent(AppServices.analytics(), "Widget_Config", "Battery_Saving_Switched");
                return;
            }
        }
    }

    public ToggleClickListener(ClockWidgetConfigureBinding configViews, ClockWidgetConfigureActivity clockWidgetConfigureActivity, int i) {
        this.kind = i;
        this.configViews = configViews;
        this.activity = clockWidgetConfigureActivity;
    }
}
