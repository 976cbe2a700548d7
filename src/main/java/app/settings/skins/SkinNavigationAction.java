/*
 * Runs the picker's prev or next action: mode 0 cycles the current skin backward and any other
 * mode cycles it forward. It returns Unit, as a Kotlin Function0 must.
 */
package app.settings.skins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkinNavigationAction implements Function0 {

    /**
     * 0 is wired to the prev button and 1 to next.
     */
    public final int mode;

    public final SkinPickerController controller;

    public SkinNavigationAction(SkinPickerController controller, int mode){

        this.mode       = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {

        SkinPickerController controller = this.controller;

        switch (this.mode) {
            case 0:
                controller.cycleSkin(true);
                return Unit.INSTANCE;
            default:
                controller.cycleSkin(false);
        }
        return Unit.INSTANCE;
    }
}
