/*
 * Reacts to the skin picker's controls: modes 0 to 2 put the controller into choosing the dial,
 * hands or hands-cover skin, and any other mode confirms the choice. Confirming copies the three
 * chosen skins into the shared skin settings and persists their text forms. It then notifies every
 * registered theme listener and returns the picker to its default state.
 */
package app.settings.skins;

import android.content.SharedPreferences;
import android.view.View;

import app.clockface.FaceStyle;

import services.AppServices;

import app.ui.dial.DialSize;

import clock.hands.HandStyle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import theme.ClockThemeListener;
import settings.StopwatchManager;

/**
 * Click handler for the skin picker's buttons and label.
 */
public final  class SkinClickListener implements android.view.View.OnClickListener {

    /**
     * SkinPickerController uses 0, 1 and 2 for the three skin buttons and 3 for the label.
     */
    public final int mode;

    public final SkinPickerController controller;

    public SkinClickListener(SkinPickerController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {

        SkinPickerController controller = this.controller;
        switch (this.mode) {
            case 0:
                controller.setState(PickerState.CHOOSING_DIAL_SKIN);    return;
            case 1:
                controller.setState(PickerState.CHOOSING_HANDS_SKIN);   return;
            case 2:
                controller.setState(PickerState.CHOOSING_HANDS_COVER_SKIN); return;
            default:
                EmptyCallback callback = controller.callback;
                FaceStyle faceStyles    = controller.chosenDialSkin;
                HandStyle       handStyle1    = controller.chosenHandsSkin;
                DialSize dialSize    = controller.chosenHandsCoverSkin;

                // getClass only makes a null callback fail here with a NullPointerException.
                callback.getClass();
                Intrinsics.checkNotNullParameter(faceStyles, "dialSkin");
                Intrinsics.checkNotNullParameter(handStyle1, "handsSkin");
                Intrinsics.checkNotNullParameter(dialSize, "handsCoverSkin");

                StopwatchManager manager = AppServices.skinSettings();

                manager.getClass();
                // The in-memory fields change before the preferences are written, and both happen
                // before listeners run, so listeners see the new skins.
                manager.faceStyle = faceStyles;
                manager.handStyle = handStyle1;
                manager.dialSize = dialSize;
                SharedPreferences prefs = manager.prefs;
                Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
                SharedPreferences.Editor editor = prefs.edit();

                // Each enum is stored as its String.valueOf text, and commit writes synchronously
                // before any listener is called.
                editor.putString("dial_skin", String.valueOf(faceStyles));
                editor.putString("hands_skin", String.valueOf(handStyle1));
                editor.putString("hands_cover_skin", String.valueOf(dialSize));
                editor.commit();

                for (ClockThemeListener listener1 : (ArrayList<ClockThemeListener>) manager.listeners) {
                   listener1.onSkinChanged();
                }

                controller.setState(PickerState.DEFAULT);
                return;
        }
    }

}
