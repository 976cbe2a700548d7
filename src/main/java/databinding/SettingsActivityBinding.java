/*
 * Gathers the settings screen's views into one object for its initializer. These are the preview
 * dial and hands, the colour buttons, three skin buttons with the previous/next chooser and its
 * hint text, the rate and other-action buttons, and the nested toolbar binding. The constructor
 * only stores the references it is passed.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordevo.stopwatch.base.view.ClockColorPickerButtonsView;
import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.base_ui.view.ChooseSkinButtonView;
import com.nordevo.stopwatch.base_ui.view.PrevNextButtonsView;

/**
 * The views of layout settings_activity, looked up by app.settings.skins.SettingsInitializer.
 */
public final class SettingsActivityBinding {
    public final LinearLayout root;
    public final TextView rateAppButton;
    public final ClockColorPickerButtonsView colorPickerButtons;
    public final ClockDialView dialView;
    public final ClockHandsView handsView;
    public final ChooseSkinButtonView firstSkinButton;
    public final ChooseSkinButtonView secondSkinButton;
    public final ChooseSkinButtonView thirdSkinButton;
    public final PrevNextButtonsView skinOptionsView;
    public final TextView hintText;
    public final TextView otherActionButton;
    /**
     * vRemoveAds has no argument of its own: it is set from otherActionButton, so both names reach
     * one TextView.
     */
    public final TextView vRemoveAds;
    public final IncludedLayoutBinding toolbarBinding;

    /**
     * Takes twelve arguments. The three ChooseSkinButtonView and three TextView arguments share
     * types, so a swapped order compiles yet binds the wrong view.
     */
    public SettingsActivityBinding(LinearLayout root, TextView rateAppButton, ClockColorPickerButtonsView colorPickerButtons, ClockDialView dialView, ClockHandsView handsView, ChooseSkinButtonView firstSkinButton, ChooseSkinButtonView secondSkinButton, ChooseSkinButtonView thirdSkinButton, PrevNextButtonsView skinOptionsView, TextView hintText, TextView otherActionButton, IncludedLayoutBinding toolbarBinding) {
        this.root = root;
        this.rateAppButton = rateAppButton;
        this.colorPickerButtons = colorPickerButtons;
        this.dialView = dialView;
        this.handsView = handsView;
        this.firstSkinButton = firstSkinButton;
        this.secondSkinButton = secondSkinButton;
        this.thirdSkinButton = thirdSkinButton;
        this.skinOptionsView = skinOptionsView;
        this.hintText = hintText;
        this.otherActionButton = otherActionButton;
        this.vRemoveAds = otherActionButton;
        this.toolbarBinding = toolbarBinding;
    }
}
