/*
 * Drives the skin part of the configure screen: it keeps working copies of the four skin choices
 * and a mode that says which one the prev/next arrows change. The constructor wires the four skin
 * buttons, the arrows and the reset button to listeners that call back into showMode, cycleSkin
 * and pushToActivity. showMode must set a skin mode before cycleSkin does anything. Every cycle
 * step copies the choices to the activity and calls updateDial.
 */
package widget.clock.config;

import kotlin.NoWhenBranchMatchedException;

import app.clockface.FaceStyle;
import app.ui.dial.DialSize;
import border.BorderSkinType;
import clock.hands.HandStyle;
import com.nordevo.stopwatch.base.view.ClockColorPickerButtonsView;
import com.nordevo.stopwatch.base_ui.view.ChooseSkinButtonView;
import com.nordevo.stopwatch.base_ui.view.PrevNextButtonsView;
import com.nordevo.stopwatch.widget.clock.ClockWidgetConfigureActivity;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

public final class WidgetConfigPanel {

    public final ClockColorPickerButtonsView colorPickerButtons;
    public final ChooseSkinButtonView dialSkinButton;
    public final ChooseSkinButtonView handsSkinButton;
    public final ChooseSkinButtonView handsCoverSkinButton;
    public final ChooseSkinButtonView borderSkinButton;
    public final PrevNextButtonsView skinNavigation;
    public final TextView resetButton;
    /**
     * Working copies of the choices, seeded by the constructor and copied onto the activity by
     * pushToActivity.
     */
    public FaceStyle dialSkin;
    public HandStyle handsSkin;
    public DialSize handsCoverSkin;
    public BorderSkinType borderSkin;
    public final ConfigActivityHolder activityHolder;

    /**
     * Which skin the arrows step; it starts as DEFAULT, in which cycleSkin does nothing.
     */
    public SkinSelection mode;

    public WidgetConfigPanel(ClockColorPickerButtonsView colorPickerButtons, ChooseSkinButtonView dialSkinButton, ChooseSkinButtonView handsSkinButton, ChooseSkinButtonView handsCoverSkinButton, ChooseSkinButtonView borderSkinButton, PrevNextButtonsView skinNavigation, TextView resetButton, FaceStyle chosenDialSkinType, HandStyle chosenHandsSkinType, DialSize chosenHandsCoverSkinType, BorderSkinType chosenBorderSkinType, ConfigActivityHolder activityHolder) {
        // Only the four skin choices are null-checked; the views are used directly when listeners
        // are set below.
        Intrinsics.checkNotNullParameter(chosenDialSkinType, "chosenDialSkinType");
        Intrinsics.checkNotNullParameter(chosenHandsSkinType, "chosenHandsSkinType");
        Intrinsics.checkNotNullParameter(chosenHandsCoverSkinType, "chosenHandsCoverSkinType");
        Intrinsics.checkNotNullParameter(chosenBorderSkinType, "chosenBorderSkinType");
        this.colorPickerButtons = colorPickerButtons;
        this.dialSkinButton = dialSkinButton;
        this.handsSkinButton = handsSkinButton;
        this.handsCoverSkinButton = handsCoverSkinButton;
        this.borderSkinButton = borderSkinButton;
        this.skinNavigation = skinNavigation;
        this.resetButton = resetButton;
        this.dialSkin = chosenDialSkinType;
        this.handsSkin = chosenHandsSkinType;
        this.handsCoverSkin = chosenHandsCoverSkinType;
        this.borderSkin = chosenBorderSkinType;
        this.activityHolder = activityHolder;
        // The constructor sets mode without calling showMode, so view visibility is not changed
        // here until the first showMode call.
        this.mode = SkinSelection.DEFAULT;
        // Kinds 0 to 3 select the dial, hands, hands-cover and border modes; kind 4 on the reset
        // button takes SkinButtonClickListener's default branch.
        dialSkinButton.setOnClickListener(new SkinButtonClickListener(this, 0));
        handsSkinButton.setOnClickListener(new SkinButtonClickListener(this, 1));
        handsCoverSkinButton.setOnClickListener(new SkinButtonClickListener(this, 2));
        borderSkinButton.setOnClickListener(new SkinButtonClickListener(this, 3));
        // SkinSwitchClickListener kind 0 steps backwards and kind 1 steps forwards.
        skinNavigation.setPrevClickListener(new SkinSwitchClickListener(this, 0));
        skinNavigation.setNextClickListener(new SkinSwitchClickListener(this, 1));
        resetButton.setOnClickListener(new SkinButtonClickListener(this, 4));
    }

    public final void pushToActivity() {
        // getClass() throws NullPointerException when activityHolder is null, before any activity
        // field changes.
        this.activityHolder.getClass();
        ClockWidgetConfigureActivity activity = this.activityHolder.activity;
        activity.dialSkin = this.dialSkin;
        activity.handStyle = this.handsSkin;
        activity.dialSize = this.handsCoverSkin;
        activity.borderSkin = this.borderSkin;
        // All four activity fields are assigned first, so updateDial sees one consistent set of
        // skins.
        activity.updateDial();
    }

    // Steps the skin of the current mode backwards or forwards, wrapping around
    public final void cycleSkin(boolean previous) {
        // In DEFAULT mode showMode has removed the arrows, and a call here changes nothing.
        switch (this.mode) {
            case DEFAULT:
                return;
            case CHOOSING_DIAL_SKIN:
                FaceStyle[] values = FaceStyle.values();
                int length = values.length;
                int ordinal = this.dialSkin.ordinal();
                // Adding length keeps the operand non-negative, since Java's % keeps the sign of
                // the dividend. With 6 values, stepping back from ordinal 0 gives (0 - 1 + 6) % 6
                // = 5, and stepping forward from 5 gives (5 + 1) % 6 = 0.
                this.dialSkin = previous ? values[(ordinal - 1 + length) % length] : values[(ordinal + 1) % length];
                // Pushing after each step keeps the activity's fields in step with the panel and
                // calls updateDial each time.
                pushToActivity();
                return;
            case CHOOSING_HANDS_SKIN:
                HandStyle[] values2 = HandStyle.values();
                int length2 = values2.length;
                int ordinal2 = this.handsSkin.ordinal();
                // The same wraparound applies to hands here and to hands cover and border below.
                this.handsSkin = previous ? values2[(ordinal2 - 1 + length2) % length2] : values2[(ordinal2 + 1) % length2];
                pushToActivity();
                return;
            case CHOOSING_HANDS_COVER_SKIN:
                DialSize[] values3 = DialSize.values();
                int length3 = values3.length;
                int ordinal3 = this.handsCoverSkin.ordinal();
                this.handsCoverSkin = previous ? values3[(ordinal3 - 1 + length3) % length3] : values3[(ordinal3 + 1) % length3];
                pushToActivity();
                return;
            case CHOOSING_BORDER_COVER_SKIN:
                BorderSkinType[] values4 = BorderSkinType.values();
                int length4 = values4.length;
                int ordinal4 = this.borderSkin.ordinal();
                this.borderSkin = previous ? values4[(ordinal4 - 1 + length4) % length4] : values4[(ordinal4 + 1) % length4];
                pushToActivity();
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void showMode(SkinSelection mode) {
        this.mode = mode;
        // Visibility codes are View constants: 0 is VISIBLE, 4 INVISIBLE and 8 GONE. In DEFAULT
        // the arrows are removed from the layout while the reset button stays hidden but keeps its
        // space; any skin mode shows both and removes the color picker.
        switch (mode) {
            case DEFAULT:
                this.skinNavigation.setVisibility(8);
                this.resetButton.setVisibility(4);
                this.colorPickerButtons.setVisibility(0);
                break;
            default:
                this.skinNavigation.setVisibility(0);
                this.resetButton.setVisibility(0);
                this.colorPickerButtons.setVisibility(8);
                break;
        }
        // Second pass over the same mode: a skin mode shows only its own button and makes the
        // other three INVISIBLE, so they keep their layout space; DEFAULT shows all four.
        switch (this.mode) {
            case CHOOSING_HANDS_SKIN:
                this.dialSkinButton.setVisibility(4);
                this.handsSkinButton.setVisibility(0);
                this.handsCoverSkinButton.setVisibility(4);
                this.borderSkinButton.setVisibility(4);
                return;
            case CHOOSING_HANDS_COVER_SKIN:
                this.dialSkinButton.setVisibility(4);
                this.handsSkinButton.setVisibility(4);
                this.handsCoverSkinButton.setVisibility(0);
                this.borderSkinButton.setVisibility(4);
                return;
            case CHOOSING_BORDER_COVER_SKIN:
                this.dialSkinButton.setVisibility(4);
                this.handsSkinButton.setVisibility(4);
                this.handsCoverSkinButton.setVisibility(4);
                this.borderSkinButton.setVisibility(0);
                return;
            case CHOOSING_DIAL_SKIN:
                this.dialSkinButton.setVisibility(0);
                this.handsSkinButton.setVisibility(4);
                this.handsCoverSkinButton.setVisibility(4);
                this.borderSkinButton.setVisibility(4);
                return;
            case DEFAULT:
                this.dialSkinButton.setVisibility(0);
                this.handsSkinButton.setVisibility(0);
                this.handsCoverSkinButton.setVisibility(0);
                this.borderSkinButton.setVisibility(0);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
