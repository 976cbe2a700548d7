/*
 * Dispatches one Kotlin single-argument callback to one of six behaviours chosen by kind, with
 * target holding the object that behaviour acts on. Kind 0 forwards a new time from the hands view
 * to the timer controller's time listener. Kinds 1 and 2 either show and load, or hide, the banner
 * ad in the main or clock screen. Kind 3 passes a picked ringtone on and closes the picker dialog,
 * and kind 4 refreshes a ringtone picker view. Any other kind shows or hides the settings
 * remove-ads view. Each kind needs a target and argument of the matching type, or a cast fails.
 */
package app.actions;

import android.app.Dialog;
import android.view.View;

import app.ringtone.RingtonePreviewPlayer;
import services.AppServices;
import ringtone.RingtoneChoice;

import com.google.android.gms.ads.AdRequest;
import com.nordevo.stopwatch.MainActivity;
import com.nordevo.stopwatch.clock.ClockActivity;
import com.nordevo.stopwatch.ringtonepicker.RingtonePickerView;
import com.nordevo.stopwatch.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 4 have their own cases, and every other value
     * falls to the settings branch.
     */
    public final int kind;
    public final Object target;

    public ActionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // 8 is View.GONE, the visibility the settings branch uses when the flag is false.
        int i2 = 8;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                Long newTime = (Long) obj;
                // Calling getClass() on the argument throws a NullPointerException when no time
                // was passed, before the listener is looked up.
                newTime.getClass();
                TimerCallback timerCallback = ((TimerClockController) obj2).timeChangeListener;
                if (timerCallback != null) {
                    timerCallback.invoke(newTime);
                    break;
                }
                break;
            case 1:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                MainActivity mainActivity = (MainActivity) obj2;
                if (zBooleanValue) {
                    // 0 is View.VISIBLE. A fresh ad request is built and loaded each time the flag
                    // arrives as true, while false only sets View.GONE.
                    mainActivity.getBinding().adView.setVisibility(0);
                    AdRequest request = new AdRequest.Builder().build();
                    mainActivity.getBinding().adView.loadAd(request);
                    break;
                } else {
                    mainActivity.getBinding().adView.setVisibility(8);
                    break;
                }
            case 2:
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                ClockActivity clockActivity = (ClockActivity) obj2;
                if (zBooleanValue2) {
                    clockActivity.getBinding().adView.setVisibility(0);
                    AdRequest request2 = new AdRequest.Builder().build();
                    clockActivity.getBinding().adView.loadAd(request2);
                    break;
                } else {
                    clockActivity.getBinding().adView.setVisibility(8);
                    break;
                }
            case 3:
                RingtoneChoice ringtone = (RingtoneChoice) obj;
                Intrinsics.checkNotNullParameter(ringtone, "ringtone");
                RingtonePreviewPlayer pickerDialog = (RingtonePreviewPlayer) obj2;
                // Throws when the picker's listener was never set, so the pick is neither
                // forwarded nor logged.
                ActionCallback actionCallback = (ActionCallback) pickerDialog.ringtonePickedListener;
                if (actionCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ringtonePickedListener");
                    throw null;
                }
                actionCallback.invoke(ringtone);
                util.HandsFactory.logEvent(AppServices.analytics(), "Ringtone_Picker", "Picked");
                Dialog dialog = (Dialog) pickerDialog.dialog;
                // The dialog is dismissed only if it exists and is still showing, so a pick made
                // after it closed does not dismiss it again.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = (Dialog) pickerDialog.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                }
                break;
            case 4:
                RingtoneChoice ringtoneChoice = (RingtoneChoice) obj;
                RingtonePickerView ringtonePickerView = (RingtonePickerView) obj2;
                ringtonePickerView.setRingtone(ringtoneChoice);
                ringtonePickerView.refreshViews();
                break;
            default:
                boolean zBooleanValue3 = ((Boolean) obj).booleanValue();
                View vRemoveAds = ((SettingsActivity) obj2).getBinding().vRemoveAds;
                Intrinsics.checkNotNullExpressionValue(vRemoveAds, "vRemoveAds");
                vRemoveAds.setVisibility(zBooleanValue3 ? 0 : i2);
                break;
        }
        return unit;
    }
}
