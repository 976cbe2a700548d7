package widget.clock.config;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 steps to the previous skin and any other id to the next one. The result is always
 * Unit.INSTANCE.
 */
public final class SkinSwitchClickListener implements Function0 {
    public final int $r8$classId;
    public final WidgetConfigPanel this$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.this$0.cycleSkin(true);
                return Unit.INSTANCE;
            default:
                this.this$0.cycleSkin(false);
                return Unit.INSTANCE;
        }
    }

    public SkinSwitchClickListener(WidgetConfigPanel widgetConfigPanel, int i) {
        this.$r8$classId = i;
        this.this$0 = widgetConfigPanel;
    }
}
