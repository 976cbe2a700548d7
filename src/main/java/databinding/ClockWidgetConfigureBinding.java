/*
 * Gathers the widget configure screen's views, including the nested toolbar binding, into one
 * object that the setup code receives whole. The constructor only stores views it is given, then
 * fills five alias fields from them. The aliases point at the same objects, so a listener or
 * checked state set through drawBackgroundSwitch, bigFiguresSwitch or batterySavingSwitch is that
 * of borderCheckBox, dialCheckBox or handsCheckBox.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordevo.stopwatch.base.view.ClockColorPickerButtonsView;
import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.base_ui.view.ChooseSkinButtonView;
import com.nordevo.stopwatch.base_ui.view.PrevNextButtonsView;

/**
 * The views of layout clock_widget_configure, looked up by app.actions.ActivityBindingFactory
 * (kind 1). The three option check boxes are also read as the switches they stand for (draw
 * background, big figures, battery saving), the dial as clockView and the colour buttons as
 * colorPicker.
 */
public final class ClockWidgetConfigureBinding {
    public final ScrollView root;
    public final TextView skinChooserTitle;
    public final FrameLayout thirdOption;
    public final CheckBox handsCheckBox;
    public final TextView handsDescription;
    public final TextView handsTitle;
    public final ChooseSkinButtonView borderSkinButton;
    public final ClockColorPickerButtonsView colorPickerButtons;
    public final ClockDialView clockDial;
    public final ClockHandsView clockHands;
    public final ChooseSkinButtonView dialSkinButton;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final FrameLayout firstOption;
    public final CheckBox borderCheckBox;
    public final TextView borderTitle;
    public final ChooseSkinButtonView handsCoverSkinButton;
    public final ChooseSkinButtonView handsSkinButton;
    public final FrameLayout secondOption;
    public final CheckBox dialCheckBox;
    public final TextView dialTitle;
    public final PrevNextButtonsView skinChooser;
    /**
     * The included toolbar's own binding is built separately and passed in, so its views are
     * reached as toolbarLayout's fields rather than as fields of this class.
     */
    public final IncludedLayoutBinding toolbarLayout;

    /**
     * These alias fields have no view of their own: each one is assigned from an existing
     * parameter at the end of the constructor.
     */
    public final CheckBox drawBackgroundSwitch;
    public final CheckBox bigFiguresSwitch;
    public final CheckBox batterySavingSwitch;
    public final ClockDialView clockView;
    public final ClockColorPickerButtonsView colorPicker;

    /**
     * Takes twenty-four references. The three CheckBox and four ChooseSkinButtonView parameters
     * share types, so a swapped pair compiles and quietly wires the wrong view.
     */
    public ClockWidgetConfigureBinding(ScrollView root, TextView skinChooserTitle, FrameLayout thirdOption, CheckBox handsCheckBox, TextView handsDescription, TextView handsTitle, ChooseSkinButtonView borderSkinButton, ClockColorPickerButtonsView colorPickerButtons, ClockDialView clockDial, ClockHandsView clockHands, ChooseSkinButtonView dialSkinButton, View firstDivider, View secondDivider, View thirdDivider, FrameLayout firstOption, CheckBox borderCheckBox, TextView borderTitle, ChooseSkinButtonView handsCoverSkinButton, ChooseSkinButtonView handsSkinButton, FrameLayout secondOption, CheckBox dialCheckBox, TextView dialTitle, PrevNextButtonsView skinChooser, IncludedLayoutBinding toolbarLayout) {
        this.root = root;
        this.skinChooserTitle = skinChooserTitle;
        this.thirdOption = thirdOption;
        this.handsCheckBox = handsCheckBox;
        this.handsDescription = handsDescription;
        this.handsTitle = handsTitle;
        this.borderSkinButton = borderSkinButton;
        this.colorPickerButtons = colorPickerButtons;
        this.clockDial = clockDial;
        this.clockHands = clockHands;
        this.dialSkinButton = dialSkinButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.firstOption = firstOption;
        this.borderCheckBox = borderCheckBox;
        this.borderTitle = borderTitle;
        this.handsCoverSkinButton = handsCoverSkinButton;
        this.handsSkinButton = handsSkinButton;
        this.secondOption = secondOption;
        this.dialCheckBox = dialCheckBox;
        this.dialTitle = dialTitle;
        this.skinChooser = skinChooser;
        this.toolbarLayout = toolbarLayout;
        // The pairing goes by position, not by name. The border check box is the draw-background
        // switch, the dial check box is the big-figures switch, and the hands check box is the
        // battery-saving switch. Changing which box a setting reads means changing only these
        // lines.
        this.drawBackgroundSwitch = borderCheckBox;
        this.bigFiguresSwitch = dialCheckBox;
        this.batterySavingSwitch = handsCheckBox;
        // clockView and colorPicker are the dial and the colour buttons again, under the names the
        // configure code reads.
        this.clockView = clockDial;
        this.colorPicker = colorPickerButtons;
    }
}
