/*
 * Callback for the skin navigation arrows: kind 0, wired to previous, steps the current skin
 * backwards, and any other kind steps it forwards; both return Unit as Function0 requires.
 */
package widget.clock.config;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SkinSwitchClickListener implements Function0 {
    public final int kind;
    public final WidgetConfigPanel panel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.panel.cycleSkin(true);
                return Unit.INSTANCE;
            default:
                this.panel.cycleSkin(false);
                return Unit.INSTANCE;
        }
    }

    public SkinSwitchClickListener(WidgetConfigPanel widgetConfigPanel, int i) {
        this.kind = i;
        this.panel = widgetConfigPanel;
    }
}
