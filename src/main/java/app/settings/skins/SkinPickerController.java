/*
 * Keeps the skins the user is previewing and the picker's mode, and drives the settings screen's
 * views to match. The constructor wires the three skin buttons, the prev/next buttons and the
 * label to listeners that call back into setState and cycleSkin. While a skin is being chosen,
 * cycleSkin steps the chosen value through its enum and redraws the dial or hands at once, but
 * saves nothing. Confirming via the label lets SkinClickListener save the three chosen values.
 * setState shows prev/next and the label while choosing, and shows the color picker otherwise.
 */
package app.settings.skins;

import kotlin.NoWhenBranchMatchedException;

import android.view.View;
import android.widget.TextView;

import app.clockface.FaceStyle;

import theme.ColorScheme;

import com.nordevo.stopwatch.base.view.ClockColorPickerButtonsView;
import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.base_ui.view.ChooseSkinButtonView;
import com.nordevo.stopwatch.base_ui.view.PrevNextButtonsView;

import app.ui.dial.DialSize;

import clock.hands.HandStyle;

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeManager;

/**
 * Helper class to hold state and logic for Settings Picker.
 */
public final class SkinPickerController {
    public final ClockHandsView       handsView;
    public final ClockDialView        dialView;
    public final ClockColorPickerButtonsView colorPickerButtons;
    public final ChooseSkinButtonView dialSkinButton;
    public final ChooseSkinButtonView handsSkinButton;
    public final ChooseSkinButtonView handsCoverSkinButton;
    public final PrevNextButtonsView  prevNextButtons;
    public final TextView             label;
    public final ThemeManager  colorSchemeProvider;

    // Store the chosen skins; they are saved when the user confirms the selection
    public       FaceStyle  chosenDialSkin;
    /**
     * These start as the values passed in, change on every prev/next step while choosing, and are
     * read by SkinClickListener on confirm.
     */
    public       HandStyle chosenHandsSkin;
    public       DialSize chosenHandsCoverSkin;

    /**
     * Starts at DEFAULT by direct assignment, so the constructor itself changes no view
     * visibility; later changes go through setState.
     */
    public PickerState                state;
    public final EmptyCallback     callback;

    /**
     * Only the three skin values and the theme manager are null-checked. The buttons and label
     * must also be non-null, since listeners are set on them here, while a null callback only
     * fails when the label is clicked.
     */
    public SkinPickerController(
            ClockHandsView handsView,
            ClockDialView dialView,
            ClockColorPickerButtonsView colorPickerButtons,
            ChooseSkinButtonView dialSkinButton,
            ChooseSkinButtonView handsSkinButton,
            ChooseSkinButtonView handsCoverSkinButton,
            PrevNextButtonsView prevNextButtons,
            TextView label,
            FaceStyle chosenDialSkinType,
            HandStyle chosenHandsSkinType,
            DialSize chosenHandsCoverSkinType,
            ThemeManager  colorSchemeProvider,
            EmptyCallback callback
            ) {
        Intrinsics.checkNotNullParameter(chosenDialSkinType, "chosenDialSkinType");
        Intrinsics.checkNotNullParameter(chosenHandsSkinType, "chosenHandsSkinType");
        Intrinsics.checkNotNullParameter(chosenHandsCoverSkinType, "chosenHandsCoverSkinType");
        Intrinsics.checkNotNullParameter(colorSchemeProvider, "colorSchemeProvider");
        this.handsView = handsView;
        this.dialView = dialView;
        this.colorPickerButtons = colorPickerButtons;
        this.dialSkinButton = dialSkinButton;
        this.handsSkinButton = handsSkinButton;
        this.handsCoverSkinButton = handsCoverSkinButton;
        this.prevNextButtons = prevNextButtons;
        this.label = label;
        this.chosenDialSkin = chosenDialSkinType;
        this.chosenHandsSkin = chosenHandsSkinType;
        this.chosenHandsCoverSkin = chosenHandsCoverSkinType;
        this.colorSchemeProvider = colorSchemeProvider;
        this.callback = callback;

        this.state = PickerState.DEFAULT;

        // Listener modes must match SkinClickListener's switch: 0 dial, 1 hands, 2 hands cover, 3
        // confirm.
        dialSkinButton.setOnClickListener(new SkinClickListener(this, 0));
        handsSkinButton.setOnClickListener(new SkinClickListener(this, 1));
        handsCoverSkinButton.setOnClickListener(new SkinClickListener(this, 2));

        prevNextButtons.setPrevClickListener(new SkinNavigationAction(this, 0));
        prevNextButtons.setNextClickListener(new SkinNavigationAction(this, 1));

        // Clicking the label saves the chosen skins
        label.setOnClickListener(new SkinClickListener(this, 3));
    }

    /**
     * previous true steps backward and false steps forward. In the DEFAULT state nothing happens,
     * and any change is previewed but not persisted.
     */
    public final void cycleSkin(boolean previous) {
        ColorScheme colorScheme = colorSchemeProvider.colorScheme;

        PickerState state = this.state;
        // The switch is on the ordinal, so it depends on PickerState's declaration order: 0
        // default, 1 dial, 2 hands, 3 hands cover.
        int currentStateIndex = state.ordinal();

        switch (currentStateIndex) {
            case 0:
                break; // Not choosing -> do nothing
            case 1:
                // Update view immediately so user "see" what he clicked, but do not save the change
                FaceStyle dialSkinVals[] = FaceStyle.values();

                // Repeat cycle (with straight + back order)
                if (previous) {
                    // Adding the length before the modulo keeps the index non-negative. With five
                    // values, stepping back from ordinal 0 gives (0 - 1 + 5) % 5 = 4, and stepping
                    // forward from 4 gives (4 + 1) % 5 = 0.
                    chosenDialSkin = dialSkinVals[(chosenDialSkin.ordinal() - 1 + dialSkinVals.length) % dialSkinVals.length];
                } else {
                    chosenDialSkin = dialSkinVals[(chosenDialSkin.ordinal() + 1) % dialSkinVals.length];
                }
                dialView.setDialSkin(chosenDialSkin, false, colorScheme);
                return;

            case 2:
                HandStyle handStyleVals[] = HandStyle.values();
                if (previous) {
                    chosenHandsSkin = handStyleVals[(chosenHandsSkin.ordinal() - 1 + handStyleVals.length) % handStyleVals.length];
                } else {
                    chosenHandsSkin = handStyleVals[(chosenHandsSkin.ordinal() + 1) % handStyleVals.length];
                }
                // The hands view always gets both the hands and cover skins, so changing one keeps
                // the other shown as chosen.
                handsView.applySkins(chosenHandsSkin, chosenHandsCoverSkin, true, false, colorScheme);
                return;

            case 3:
                DialSize dialSizeVals[] = DialSize.values();
                if (previous) {
                    chosenHandsCoverSkin = dialSizeVals[(chosenHandsCoverSkin.ordinal() - 1 + dialSizeVals.length) % dialSizeVals.length];
                } else {
                    chosenHandsCoverSkin = dialSizeVals[(chosenHandsCoverSkin.ordinal() + 1) % dialSizeVals.length];
                }
                handsView.applySkins(chosenHandsSkin, chosenHandsCoverSkin, true, false, colorScheme);
                return;

            default:
                // Only reached if PickerState gains a constant not handled here.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void setState(PickerState state) {
        this.state = state;

        // Default state shows the color picker; while choosing a skin, the prev/next buttons and label are shown
        switch (state) {
            case DEFAULT:
                // GONE frees the prev/next buttons' space. The label and hidden skin buttons use
                // INVISIBLE and keep theirs, so the layout around them does not shift.
                prevNextButtons.setVisibility(View.GONE);
                label.setVisibility(View.INVISIBLE);
                colorPickerButtons.setVisibility(View.VISIBLE);
                break;

            default:
                prevNextButtons.setVisibility(View.VISIBLE);
                label.setVisibility(View.VISIBLE);
                colorPickerButtons.setVisibility(View.GONE);
                break;
        }

        // While choosing, only the button of the skin being chosen stays visible
        switch (state) {
            case DEFAULT:
                dialSkinButton.setVisibility(View.VISIBLE);
                handsSkinButton.setVisibility(View.VISIBLE);
                handsCoverSkinButton.setVisibility(View.VISIBLE);
                break;

            case CHOOSING_DIAL_SKIN:
                dialSkinButton.setVisibility(View.VISIBLE);
                handsSkinButton.setVisibility(View.INVISIBLE);
                handsCoverSkinButton.setVisibility(View.INVISIBLE);
                break;

            case CHOOSING_HANDS_SKIN:
                dialSkinButton.setVisibility(View.INVISIBLE);
                handsSkinButton.setVisibility(View.VISIBLE);
                handsCoverSkinButton.setVisibility(View.INVISIBLE);
                break;

            case CHOOSING_HANDS_COVER_SKIN:
                dialSkinButton.setVisibility(View.INVISIBLE);
                handsSkinButton.setVisibility(View.INVISIBLE);
                handsCoverSkinButton.setVisibility(View.VISIBLE);
                break;

            default:
                // Only reached if PickerState gains a constant not handled above.
                throw new NoWhenBranchMatchedException();
        }
    }
}
