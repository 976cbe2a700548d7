package widget.clock.config;

import android.view.View;

/**
 * One listener class serves five buttons, and $r8$classId picks the action: 0 is dial, 1 hands, 2
 * hands cover, 3 border, and any other value resets.
 */
public final class SkinButtonClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final WidgetConfigPanel this$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                WidgetConfigPanel widgetConfigPanel = this.this$0;
                SkinSelection skinSelection = SkinSelection.CHOOSING_DIAL_SKIN;
                widgetConfigPanel.showMode(skinSelection);
                return;
            }
            case 1: {
                WidgetConfigPanel widgetConfigPanel = this.this$0;
                SkinSelection skinSelection = SkinSelection.CHOOSING_HANDS_SKIN;
                widgetConfigPanel.showMode(skinSelection);
                return;
            }
            case 2: {
                WidgetConfigPanel widgetConfigPanel = this.this$0;
                SkinSelection skinSelection = SkinSelection.CHOOSING_HANDS_COVER_SKIN;
                widgetConfigPanel.showMode(skinSelection);
                return;
            }
            case 3: {
                WidgetConfigPanel widgetConfigPanel = this.this$0;
                SkinSelection skinSelection = SkinSelection.CHOOSING_BORDER_COVER_SKIN;
                widgetConfigPanel.showMode(skinSelection);
                return;
            }
            // Any id other than 0 to 3 lands here; the reset button uses 4. It pushes the current
            // skins to the activity and returns the panel to DEFAULT mode.
            default:
                this.this$0.pushToActivity();
                this.this$0.showMode(SkinSelection.DEFAULT);
                return;
        }
    }

    public SkinButtonClickListener(WidgetConfigPanel widgetConfigPanel, int i) {
        this.$r8$classId = i;
        this.this$0 = widgetConfigPanel;
    }
}
