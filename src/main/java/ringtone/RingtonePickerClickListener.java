/*
 * Handles clicks for three controls of a RingtonePickerView, chosen by mode: 0 opens a dialog
 * listing the device's ringtones, 1 toggles preview playback of the chosen ringtone, and any other
 * value clears the choice. Each branch logs an event under "Ringtone_Picker_View" through
 * HandsFactory.logEvent. Each branch also calls picker.refreshViews after changing playback or the
 * selection, so the picker redraws. Mode 0 keeps the dialog, binding and list in
 * picker.previewHelper across clicks.
 */
package ringtone;

import app.actions.ActionCallback;

import analytics.service.LapList;

import app.ringtone.RingtonePreviewPlayer;

import services.AppServices;

import app.alert.AlertPlayer;

import app.stopwatch.list.ItemAdapter;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base_ui.utils.SnappingLinearLayoutManager;
import com.nordevo.stopwatch.ringtonepicker.RingtonePickerView;

import java.util.ArrayList;

import util.HandsFactory;


import databinding.RingtonePickerBinding;

import util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RingtonePickerClickListener implements View.OnClickListener {
    public final RingtonePickerView picker;
    /**
     * The mode is fixed at construction: 0 chooses, 1 plays or stops, and any other value clears.
     */
    public final int mode;

    public RingtonePickerClickListener(RingtonePickerView picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        RingtonePickerView picker = this.picker;
        switch (mode) {
            case 0:
                HandsFactory.logEvent(AppServices.getAnalytics(), "Ringtone_Picker_View", "Choose");
                // Any running preview is stopped before the chooser opens.
                picker.alertPlayer.stop();
                picker.refreshViews();
                // A fresh listener bound to this picker is installed on every open and replaces
                // the one from any earlier open.
                ActionCallback action = new ActionCallback(4, picker);
                RingtonePreviewPlayer previewHelper = picker.previewHelper;
                previewHelper.ringtonePickedListener = action;
                Dialog dialog = previewHelper.dialog;
                Context context = previewHelper.context;
                LapList lapList = previewHelper.items;
                // The dialog, binding and adapter are built only on the first open and then kept
                // in previewHelper.dialog. Later opens reuse them and only refresh the background and
                // the list.
                if (dialog == null) {
                    dialog = new Dialog(context);
                    // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                    // setContentView, or the window throws.
                    dialog.requestWindowFeature(1);
                    dialog.setCanceledOnTouchOutside(true);
                    View view = dialog.getLayoutInflater().inflate(R.layout.ringtone_picker, null, false);
                    if (view == null) {
                        throw new NullPointerException("rootView");
                    }

                    // The layout's root must be a RecyclerView, because the binding uses that one
                    // view both as root and as list.
                    RecyclerView recyclerView = (RecyclerView)view;
                    previewHelper.binding = new RingtonePickerBinding(recyclerView, recyclerView);
                    dialog.setContentView(recyclerView);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // -1 is MATCH_PARENT, so the dialog window fills the screen; the inset
                    // background set below supplies the visible margins.
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    Window pickerWindow = dialog.getWindow();
                    if (pickerWindow != null) {
                        pickerWindow.setAttributes(layoutParams);
                    }

                    // Storing the dialog here is what lets later opens skip this whole block.
                    previewHelper.dialog = dialog;
                    RingtonePickerBinding pickerBinding = previewHelper.binding;
                    if (pickerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    SnappingLinearLayoutManager layoutManager = new SnappingLinearLayoutManager(1);
                    ((RecyclerView) pickerBinding.root).setLayoutManager(layoutManager);
                    RingtonePickerBinding recyclerView2 = previewHelper.binding;
                    if (recyclerView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The adapter shares lapList with previewHelper.items, so the setItems call
                    // further down refreshes what this list shows.
                    ActionCallback clickAction = new ActionCallback(3, previewHelper);
                    ((RecyclerView) recyclerView2.root).setAdapter(new ItemAdapter(lapList, clickAction));
                }

                // The background is rebuilt and tinted with the theme's hoursColor on every open,
                // so a reused dialog follows theme changes. SRC_IN keeps the drawable's shape but
                // replaces its colour.
                Drawable background = ResourceUtils.getDrawable(context, R.drawable.custom_dialog_background);
                if (background != null) {
                    background.setColorFilter(new PorterDuffColorFilter(AppServices.themeManager().colorScheme.hoursColor, PorterDuff.Mode.SRC_IN));
                }

                // getDimension returns pixels as a float, which is truncated here. The horizontal
                // inset pads left and right, and the vertical inset pads top and bottom.
                int insetV = (int)context.getResources().getDimension(R.dimen.dialog_background_inset_v);
                int insetH = (int)context.getResources().getDimension(R.dimen.dialog_background_inset_h);
                Drawable portionBackground = new InsetDrawable(background, insetH, insetV, insetH, insetV);
                // The dialog is read back from the field, which the first-open block has always
                // set by this point.
                dialog = previewHelper.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }

                Window pickerWindow = dialog.getWindow();
                if (pickerWindow != null) {
                    pickerWindow.setBackgroundDrawable(portionBackground);
                }

                RingtoneManager ringtoneManager = new RingtoneManager(context);
                // 1 is RingtoneManager.TYPE_RINGTONE, so only ringtone sounds are listed.
                ringtoneManager.setType(1);
                Cursor cursor = ringtoneManager.getCursor();
                Intrinsics.checkNotNullExpressionValue(cursor, "getCursor(...)");
                // 40 is only an initial capacity, and the list grows past it when needed.
                ArrayList<RingtoneChoice> ringtones = new ArrayList<>(40);

                while(cursor.moveToNext()) {
                    // Column 1 is RingtoneManager.TITLE_COLUMN_INDEX. A null title throws from the
                    // check that follows.
                    String title = cursor.getString(1);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    // getRingtoneUri reads the row at the given position, so it must be called
                    // while the cursor still sits on this row.
                    Uri ringtoneUri = ringtoneManager.getRingtoneUri(cursor.getPosition());
                    RingtoneChoice choice = new RingtoneChoice();
                    choice.title = title;
                    choice.uri = ringtoneUri;
                    ringtones.add(choice);
                }

                cursor.close();
                // The list contents are replaced on every open, so ringtones added since the last
                // open appear.
                lapList.setItems(ringtones);
                dialog = previewHelper.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }

                dialog.show();
                break;
            case 1:
                AlertPlayer alertPlayer = picker.alertPlayer;

                // isActive decides the toggle: a playing preview is stopped, and otherwise the
                // chosen ringtone starts.
                if (alertPlayer.isActive()) {
                    alertPlayer.stop();

                    HandsFactory.logEvent(AppServices.getAnalytics(), "Ringtone_Picker_View", "Stop");
                } else {
                    RingtoneChoice ringtone = picker.ringtone;
                    // When no ringtone is chosen, play receives a null URI.
                    alertPlayer.play(ringtone != null ? ringtone.uri : null, false);

                    HandsFactory.logEvent(AppServices.getAnalytics(), "Ringtone_Picker_View", "Play");
                }

                picker.refreshViews();
                break;
            default:
                // Every mode other than 0 and 1 lands here.
                HandsFactory.logEvent(AppServices.getAnalytics(), "Ringtone_Picker_View", "Clear");
                // The choice is cleared and playback stopped before refreshViews, so the redraw
                // shows both changes.
                picker.setRingtone(null);
                picker.alertPlayer.stop();
                picker.refreshViews();
                break;
        }
    }
}
