/*
 * Runs one entry of the preset context menu: the action picks the menu's edit, copy or remove
 * callback, applies it to the preset the menu was opened for, and then closes the menu.
 */
package app.actions;

import android.view.View;

public final class PresetClickListener implements View.OnClickListener {
    public final int action;
    public final PresetMenu menu;

    public PresetClickListener(PresetMenu menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        PresetMenu menu = this.menu;
        // 0: edit, 1: copy, otherwise: remove
        TimerAlarmActionHandler block;
        switch (action) {
            case 0:
                block = menu.editAction;
                break;
            case 1:
                block = menu.copyAction;
                break;
            default:
                block = menu.removeAction;
                break;
        }

        // The menu must know its clicked preset before an entry is pressed; otherwise an
        // uninitialized-property exception is thrown and the menu stays open.
        if (menu.clickedTimerPreset != null) {
            block.invoke(menu.clickedTimerPreset);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clickedTimerPreset");
            throw null;
        }
        menu.dismiss();
    }
}
