package widget.clock.config;

import services.AppServices;

import databinding.ClockWidgetConfigureBinding;
import border.BorderSkinType;
import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.widget.clock.ClockWidgetConfigureActivity;
import util.HandsFactory;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Id 0 toggles draw background, 1 toggles big figures, and any other id toggles battery saving.
 * Each case flips its switch itself, updates the preview and logs an analytics event.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ClockWidgetConfigureActivity this$0;
    public final ClockWidgetConfigureBinding $views;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                ClockWidgetConfigureActivity activity = this.this$0;
                ClockWidgetConfigureBinding configViews = this.$views;
                int defaultValue = ClockWidgetConfigureActivity.DEFAULT_VALUE;
                CompoundButton drawBackgroundSwitch = configViews.drawBackgroundSwitch;
                drawBackgroundSwitch.setChecked(!drawBackgroundSwitch.isChecked());
                configViews.clockView.setIsDrawBackground(drawBackgroundSwitch.isChecked());
                // The border color can be picked only when a background is drawn and the border
                // skin is not NO_BORDER.
                configViews.colorPicker.setBorderColorEnabled(drawBackgroundSwitch.isChecked() && activity.borderSkin != BorderSkinType.NO_BORDER);
                App app = App.instance;
                HandsFactory.trackEvent(AppServices.getAnalytics(), "Widget_Config", "Draw_Background_Switched");
                return;
            }
            case 1: {
                ClockWidgetConfigureActivity activity = this.this$0;
                ClockWidgetConfigureBinding configViews = this.$views;
                int defaultValue = ClockWidgetConfigureActivity.DEFAULT_VALUE;
                CompoundButton bigFiguresSwitch = configViews.bigFiguresSwitch;
                bigFiguresSwitch.setChecked(!bigFiguresSwitch.isChecked());
                // The face style is reapplied with the new big figures value and the current
                // colors.
                configViews.clockView.setDialSkin(activity.dialSkin, bigFiguresSwitch.isChecked(), activity.colorScheme);
                App app = App.instance;
                HandsFactory.trackEvent(AppServices.getAnalytics(), "Widget_Config", "Large_Font_Switched");
                return;
            }
            default: {
                ClockWidgetConfigureActivity activity = this.this$0;
                ClockWidgetConfigureBinding configViews = this.$views;
                int defaultValue = ClockWidgetConfigureActivity.DEFAULT_VALUE;
                CompoundButton batterySavingSwitch = configViews.batterySavingSwitch;
                batterySavingSwitch.setChecked(!batterySavingSwitch.isChecked());
                // With battery saving on, the seconds color cannot be picked; such widgets refresh
                // only once a minute in ClockWidgetParams.
                configViews.colorPicker.setSecondsColorEnabled(!batterySavingSwitch.isChecked());
                activity.updateDial();
                App app = App.instance;
                HandsFactory.trackEvent(AppServices.getAnalytics(), "Widget_Config", "Battery_Saving_Switched");
                return;
            }
        }
    }

    public ToggleClickListener(ClockWidgetConfigureBinding configViews, ClockWidgetConfigureActivity clockWidgetConfigureActivity, int i) {
        this.$r8$classId = i;
        this.$views = configViews;
        this.this$0 = clockWidgetConfigureActivity;
    }
}
