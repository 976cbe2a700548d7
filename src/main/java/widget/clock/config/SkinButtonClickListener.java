/*
 * Turns taps on WidgetConfigPanel's four skin buttons and its reset button into panel mode
 * changes.
 */
package widget.clock.config;

import android.view.View;

/**
 * One listener class serves five buttons, and kind picks the action: 0 is dial, 1 hands, 2
 * hands cover, 3 border, and any other value resets.
 */
public final class SkinButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final WidgetConfigPanel panel;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A skin mode shows only that skin's button plus the prev/next arrows, which then cycle
        // that skin.
        switch (this.kind) {
            case 0: {
                WidgetConfigPanel widgetConfigPanel = this.panel;
                SkinSelection skinSelection = SkinSelection.CHOOSING_DIAL_SKIN;
                widgetConfigPanel.showMode(skinSelection);
                return;
            }
            case 1: {
                WidgetConfigPanel widgetConfigPanel = this.panel;
                SkinSelection skinSelection = SkinSelection.CHOOSING_HANDS_SKIN;
                widgetConfigPanel.showMode(skinSelection);
                return;
            }
            case 2: {
                WidgetConfigPanel widgetConfigPanel = this.panel;
                SkinSelection skinSelection = SkinSelection.CHOOSING_HANDS_COVER_SKIN;
                widgetConfigPanel.showMode(skinSelection);
                return;
            }
            case 3: {
                WidgetConfigPanel widgetConfigPanel = this.panel;
                SkinSelection skinSelection = SkinSelection.CHOOSING_BORDER_COVER_SKIN;
                widgetConfigPanel.showMode(skinSelection);
                return;
            }
            // Kind 4, the reset button: copies the panel's current skins to the activity, then
            // returns to DEFAULT, which brings back all skin buttons and the color picker.
            // cycleSkin already pushes after every step, so the activity normally holds these
            // values already; this push applies them again and calls updateDial.
            default:
                this.panel.pushToActivity();
                this.panel.showMode(SkinSelection.DEFAULT);
                return;
        }
    }

    public SkinButtonClickListener(WidgetConfigPanel widgetConfigPanel, int i) {
        this.kind = i;
        this.panel = widgetConfigPanel;
    }
}
