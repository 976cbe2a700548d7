/*
 * Runs the user actions of the timer-preset and alarm screens as one Kotlin function object whose
 * behaviour is picked by an integer index fixed at construction. Indexes 0 to 4 act on a
 * TimerPreset with the receiver as a TimerPresetsActivity, and 5 and above act on an AlarmData
 * with the receiver as an AlarmFragment. List changes follow one order: log an analytics event,
 * change the preset store or alarm repository, save it, then schedule or cancel the alarm where
 * that applies. The three menu-style dialogs and the time dialog are built on first use, cached on
 * their holder objects and reused, and theme colours and the item's values are applied again on
 * every show.
 */
package app.actions;

import com.nordevo.stopwatch.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordevo.stopwatch.alarm.foreground.AlarmScheduler;
import com.nordevo.stopwatch.base_ui.view.DaysOfWeekPickerView;
import com.nordevo.stopwatch.timer.TimerPresetsActivity;

import alarm.AlarmData;
import alarm.AlarmRepository;
import alarm.ui.AlarmFragment;
import app.timer.TimerPreset;
import app.timer.TimerPresetStore;
import services.AppServices;
import databinding.AlarmEditBinding;
import databinding.AlarmTimeBinding;
import databinding.ContextMenuBinding;
import databinding.TimerPresetDialogBinding;
import alarmdialog.AlarmActionClickListener;
import alarmdialog.AlarmActionMenu;
import alarmdialog.AlarmEditViewModel;
import alarmdialog.AlarmTimeDialog;
import alarmdialog.DismissClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import theme.ColorScheme;
import ringtone.RingtoneChoice;
import util.HandsFactory;
import util.ResourceUtils;

/**
 * A Kotlin function reference that does one of eleven actions, chosen by actionIndex. The
 * reference fields (arity, receiver, owner, name, signature, flags) go to FunctionReferenceImpl
 * unchanged, and only receiver is read here, cast to the activity or fragment that the chosen case
 * expects; a receiver of the wrong type fails with a ClassCastException when invoked. Each case
 * returns Unit.INSTANCE, so callers get the usual Kotlin Unit result.
 */
public final class TimerAlarmActionHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the case in invoke: 0 applies, 1 opens the menu for, 2 edits, 3 copies and 4 removes
     * a timer preset; 5 edits, 6 copies, 7 removes, 8 edits the time of and 9 opens the menu for
     * an alarm; any other value, negative included, toggles an alarm on or off.
     */
    public final int actionIndex;

    public TimerAlarmActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int actionIndex) {
        super(arity, receiver, owner, name, signature, flags);
        // Fixed for the object's lifetime, so one instance always does the same action.
        this.actionIndex = actionIndex;
    }

    /** invoke(obj), under the name the menu and list listeners call. */
    public final Object handle(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this same shared Unit value; none returns null.
        Unit unit = Unit.INSTANCE;
        // Each case casts obj to the item type it expects, so a caller passing a TimerPreset to an
        // alarm index, or the reverse, gets a ClassCastException before anything is logged.
        switch (actionIndex) {
            case 0: {
                // The store receives a new TimerPreset built from the clicked preset's name,
                // duration and ringtone, not the list element itself.
                TimerPreset preset = (TimerPreset) obj;
                TimerPresetsActivity activity = (TimerPresetsActivity) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Timer_preset", "Apply");
                TimerPresetStore store = activity.presetStore;
                String name = preset.name;
                long durationMillis = preset.duration;
                RingtoneChoice ringtone = preset.ringtone;
                TimerPreset appliedPreset = new TimerPreset(name, durationMillis, ringtone);
                // currentPreset is set before the listener runs, so a listener that reads the
                // store sees the new preset.
                store.currentPreset = appliedPreset;
                TimerCallback listener = store.listener;
                // With no listener registered, the preset is still stored and the screen still
                // closes.
                if (listener != null) {
                    listener.invoke(appliedPreset);
                }
                ((Toast) activity.onPresetLongClickHolder.getValue()).show();
                activity.onBackPressed();
                return unit;
            }
            case 1: {
                TimerPreset preset = (TimerPreset) obj;
                TimerPresetsActivity activity = (TimerPresetsActivity) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Timer_preset", "Context_Menu");
                // The menu object comes from a lazy holder, so repeated long presses reuse one
                // instance together with its cached dialog.
                PresetMenu presetMenu = (PresetMenu) activity.onAddClickHolder.getValue();
                ColorScheme colorScheme = AppServices.themeManager().colorScheme;
                // The preset is stored on the menu on every call, before any early build. The
                // button listeners are given only the menu and not the preset, which lets the one
                // cached dialog serve whichever preset was picked last.
                presetMenu.clickedTimerPreset = preset;
                // The dialog and its binding are built only once; later calls skip to the
                // colouring and show steps below.
                if (presetMenu.dialog == null) {
                    Dialog dialog = new Dialog(presetMenu.context);
                    dialog.requestWindowFeature(1);
                    dialog.setCanceledOnTouchOutside(true);
                    View view = dialog.getLayoutInflater().inflate(R.layout.dialog_timer_preset_menu, null, false);
                    // Id of the view looked up last, reported if it is missing.
                    int missingId = R.id.copy_label;
                    TextView copyLabel = (TextView) HandsFactory.findChildViewById(view, R.id.copy_label);
                    if (copyLabel != null) {
                        missingId = R.id.copy_button;
                        FrameLayout copyButton = (FrameLayout) HandsFactory.findChildViewById(view, R.id.copy_button);
                        if (copyButton != null) {
                            missingId = R.id.copy_icon;
                            ImageView copyIcon = (ImageView) HandsFactory.findChildViewById(view, R.id.copy_icon);
                            if (copyIcon != null) {
                                missingId = R.id.edit_label;
                                TextView editLabel = (TextView) HandsFactory.findChildViewById(view, R.id.edit_label);
                                if (editLabel != null) {
                                    missingId = R.id.edit_button;
                                    FrameLayout editButton = (FrameLayout) HandsFactory.findChildViewById(view, R.id.edit_button);
                                    if (editButton != null) {
                                        missingId = R.id.edit_icon;
                                        ImageView editIcon = (ImageView) HandsFactory.findChildViewById(view, R.id.edit_icon);
                                        if (editIcon != null) {
                                            missingId = R.id.remove_label;
                                            TextView removeLabel = (TextView) HandsFactory.findChildViewById(view, R.id.remove_label);
                                            if (removeLabel != null) {
                                                missingId = R.id.remove_button;
                                                FrameLayout removeButton = (FrameLayout) HandsFactory.findChildViewById(view, R.id.remove_button);
                                                if (removeButton != null) {
                                                    missingId = R.id.remove_icon;
                                                    ImageView removeIcon = (ImageView) HandsFactory.findChildViewById(view, R.id.remove_icon);
                                                    if (removeIcon != null) {
                                                        // Reached only when all nine child views were found;
                                                        // the inflated root is cast to LinearLayout, so a
                                                        // layout with another root type throws
                                                        // ClassCastException here.
                                                        LinearLayout root = (LinearLayout) view;
                                                        presetMenu.binding = new ContextMenuBinding(root, copyLabel, copyButton, copyIcon, editLabel, editButton, editIcon, removeLabel, removeButton, removeIcon);
                                                        dialog.setContentView(root);
                                                        // Button indexes are edit 0, copy 1 and remove 2;
                                                        // the listeners are set once, because they hold only
                                                        // the menu.
                                                        presetMenu.binding.editButton.setOnClickListener(new PresetClickListener(presetMenu, 0));
                                                        presetMenu.binding.copyButton.setOnClickListener(new PresetClickListener(presetMenu, 1));
                                                        presetMenu.binding.removeButton.setOnClickListener(new PresetClickListener(presetMenu, 2));
                                                        // The dialog is stored last, so a null dialog
                                                        // afterwards means some lookup failed.
                                                        presetMenu.dialog = dialog;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Entering this block the dialog was null, so still null here means a required
                    // view was missing; the error names it by resource name.
                    if (presetMenu.dialog == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                }
                Dialog dialog = presetMenu.dialog;
                Context context = dialog.getContext();
                // A fresh drawable is fetched and tinted on each show. SRC_IN keeps the shape's
                // alpha and paints it with the theme background colour, so a theme change since
                // the dialog was built shows up.
                Drawable background = ResourceUtils.getDrawable(context, R.drawable.custom_dialog_background);
                if (background != null) {
                    background.setColorFilter(new PorterDuffColorFilter(colorScheme.backgroundColor, PorterDuff.Mode.SRC_IN));
                }
                Window window = dialog.getWindow();
                // If getDrawable returned null, the window background is set to null rather than
                // skipped.
                if (window != null) {
                    window.setBackgroundDrawable(background);
                }
                ContextMenuBinding binding = presetMenu.binding;
                // Labels and icons of all three rows take the same text colour; icons are tinted
                // with SRC_IN like the background.
                binding.editLabel.setTextColor(colorScheme.textColor);
                binding.editIcon.setColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN);
                binding.copyLabel.setTextColor(colorScheme.textColor);
                binding.copyIcon.setColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN);
                binding.removeLabel.setTextColor(colorScheme.textColor);
                binding.removeIcon.setColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN);
                dialog.show();
                return unit;
            }
            case 2: {
                TimerPreset preset = (TimerPreset) obj;
                TimerPresetsActivity activity = (TimerPresetsActivity) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Timer_preset", "Edit");
                // The edit dialog also comes from a lazy holder and is reused between presets.
                TimerPresetDialog presetDialog = (TimerPresetDialog) activity.onPresetClickHolder.getValue();
                ColorScheme colorScheme = AppServices.themeManager().colorScheme;
                // createDialog is called only while no dialog exists, so the binding read below
                // exists from the first call onward.
                if (presetDialog.dialog == null) {
                    presetDialog.createDialog();
                }
                // Colours are applied before the fields are filled, on every show.
                presetDialog.applyColorScheme(colorScheme);
                TimerPresetDialogBinding binding = presetDialog.binding;
                EditText nameEdit = binding.nameEdit;
                // Focus is cleared before the text is replaced, so no earlier edit keeps the
                // cursor in the name field.
                nameEdit.clearFocus();
                nameEdit.setText(preset.name);
                // The millisecond duration is split into pickers. Example: 3,723,000 ms gives
                // 3,723,000 / 3,600,000 = 1 hour, 3,723,000 / 60,000 = 62, and 62 % 60 = 2
                // minutes, and 3,723,000 / 1,000 = 3,723, and 3,723 % 60 = 3 seconds. Hours are
                // not wrapped, so 90 hours gives 90.
                binding.hourPicker.setValue((int) (preset.duration / 3600000L));
                // Whole minutes are wrapped at 60 after dividing, so any hours are already counted
                // by the hour picker.
                binding.minutePicker.setValue((int) ((preset.duration / 60000L) % 60));
                // Leftover milliseconds below one second are dropped by integer division; 1,999 ms
                // shows as 1 second.
                binding.secondPicker.setValue((int) ((preset.duration / 1000L) % 60));
                binding.ringtoneView.setRingtone(preset.ringtone);
                TextView okButton = binding.okButton;
                okButton.setText(android.R.string.ok);
                // Both listeners are replaced on every show, because the OK listener holds the
                // preset being edited; index 0 selects the preset-edit behaviour of
                // ApplyClickListener.
                okButton.setOnClickListener(new ApplyClickListener(binding, preset, presetDialog, 0));
                binding.cancelButton.setOnClickListener(new PresetCancelListener(presetDialog, 1));
                presetDialog.dialog.show();
                return unit;
            }
            case 3: {
                TimerPreset preset = (TimerPreset) obj;
                TimerPresetsActivity activity = (TimerPresetsActivity) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Timer_preset", "Copy");
                String name = preset.name;
                long durationMillis = preset.duration;
                RingtoneChoice ringtone = preset.ringtone;
                // The copy has the same name, duration and ringtone as the source and is appended
                // at the end of the list.
                TimerPreset copy = new TimerPreset(name, durationMillis, ringtone);
                TimerPresetStore store = activity.presetStore;
                store.presets.add(copy);
                // The store is saved straight after the list changes, so a copy survives the app
                // being closed.
                store.save();
                return unit;
            }
            case 4: {
                TimerPreset preset = (TimerPreset) obj;
                TimerPresetsActivity activity = (TimerPresetsActivity) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Timer_preset", "Remove");
                TimerPresetStore store = activity.presetStore;
                // The list removal comes first and the save comes after it, also when nothing was
                // removed.
                store.presets.remove(preset);
                store.save();
                return unit;
            }
            case 5: {
                AlarmData alarm = (AlarmData) obj;
                AlarmFragment fragment = (AlarmFragment) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Alarm", "Edit");
                // The alarm edit dialog comes from the fragment's lazy holder and, like the preset
                // dialog, is built only while its dialog field is null.
                AlarmEditViewModel editDialog = (AlarmEditViewModel) fragment.alarmEditorLazy.getValue();
                ColorScheme colorScheme = AppServices.themeManager().colorScheme;
                if (editDialog.dialog == null) {
                    editDialog.createDialog();
                }
                System.currentTimeMillis();
                // Colours are applied again on every show before the controls are filled from the
                // alarm.
                editDialog.applyColorScheme(colorScheme);
                AlarmEditBinding binding = editDialog.binding;
                EditText labelEdit = binding.labelEdit;
                // Focus is cleared before the label text is replaced, as in the preset editor.
                labelEdit.clearFocus();
                labelEdit.setText(alarm.label);
                // Hour and minute go to the pickers unchanged, so the pickers take alarm.hour and
                // alarm.minute as they are stored.
                binding.hourPicker.setValue(alarm.hour);
                binding.minutePicker.setValue(alarm.minute);
                // The picker gets alarm.days.copy() and not the alarm's own days object.
                binding.daysPicker.setDaysOfWeekAlarmData(alarm.days.copy());
                binding.ringtoneView.setRingtone(alarm.ringtone);
                binding.vibrateSwitch.setChecked(alarm.vibrate);
                // The snooze switch is filled from alarm.repeat, and the vibrate switch from
                // alarm.vibrate.
                binding.snoozeSwitch.setChecked(alarm.repeat);
                // Index 0 of DismissClickListener is used for cancel; the listener holds only the
                // dialog wrapper.
                binding.cancelButton.setOnClickListener(new DismissClickListener(editDialog, 0));
                TextView okButton = binding.okButton;
                okButton.setText(android.R.string.ok);
                // The OK listener holds the binding, the wrapper and this alarm, and is set on
                // every show; index 2 selects the alarm-edit behaviour of ApplyClickListener.
                okButton.setOnClickListener(new ApplyClickListener(binding, editDialog, alarm, 2));
                editDialog.dialog.show();
                System.currentTimeMillis();
                return unit;
            }
            case 6: {
                AlarmData alarm = (AlarmData) obj;
                AlarmFragment fragment = (AlarmFragment) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Alarm", "Copy");
                AlarmRepository repository = AppServices.alarmRepository();
                // The copy gets the next free id, as a new alarm does. It is appended, saved and,
                // when active, scheduled.
                AlarmData copy = new AlarmData(repository.alarms.stream().mapToInt(a -> a.alarmId).max().orElse(0) + 1, alarm.hour, alarm.minute, alarm.days.copy(), alarm.ringtone, alarm.vibrate, alarm.repeat, alarm.active, alarm.label, alarm.labelColor);
                // The copy is appended and saved before any scheduling, so the repository already
                // holds it when scheduleNextOccurrence runs.
                repository.alarms.add(copy);
                repository.save();
                // Only a copy whose source was active is scheduled; an inactive copy is just
                // stored.
                if (copy.active) {
                    ((AlarmScheduler) fragment.alarmStoreLazy.getValue()).scheduleNextOccurrence(copy, true);
                }
                return unit;
            }
            case 7: {
                AlarmData alarm = (AlarmData) obj;
                AlarmFragment fragment = (AlarmFragment) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Alarm", "Remove");
                AlarmRepository repository = AppServices.alarmRepository();
                // The repository removal and save run before the cancel.
                repository.alarms.remove(alarm);
                repository.save();
                ((AlarmScheduler) fragment.alarmStoreLazy.getValue()).cancelAlarm(alarm.alarmId);
                return unit;
            }
            case 8: {
                AlarmData alarm = (AlarmData) obj;
                AlarmFragment fragment = (AlarmFragment) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Alarm", "Edit_Time");
                // The time dialog comes from a lazy holder on the fragment and is built once, like
                // the menus above.
                AlarmTimeDialog timeDialog = (AlarmTimeDialog) fragment.lockScreenLazy.getValue();
                ColorScheme colorScheme = AppServices.themeManager().colorScheme;
                Context context = timeDialog.context;
                if (timeDialog.dialog == null) {
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(1);
                    dialog.setCanceledOnTouchOutside(true);
                    View view = dialog.getLayoutInflater().inflate(R.layout.dialog_alarm_time, null, false);
                    // Id of the view looked up last, reported if it is missing.
                    int missingId = R.id.btnAdd;
                    TextView okButton = (TextView) HandsFactory.findChildViewById(view, R.id.btnAdd);
                    if (okButton != null) {
                        missingId = R.id.btnCancel;
                        TextView cancelButton = (TextView) HandsFactory.findChildViewById(view, R.id.btnCancel);
                        if (cancelButton != null) {
                            missingId = R.id.time_separator;
                            TextView titleText = (TextView) HandsFactory.findChildViewById(view, R.id.time_separator);
                            if (titleText != null) {
                                missingId = R.id.days_picker;
                                DaysOfWeekPickerView daysPicker = (DaysOfWeekPickerView) HandsFactory.findChildViewById(view, R.id.days_picker);
                                if (daysPicker != null) {
                                    missingId = R.id.pickerHours;
                                    NumberPicker hourPicker = (NumberPicker) HandsFactory.findChildViewById(view, R.id.pickerHours);
                                    if (hourPicker != null) {
                                        missingId = R.id.picker_row;
                                        // picker_row is only checked for presence and is not kept
                                        // in the binding.
                                        if (((LinearLayout) HandsFactory.findChildViewById(view, R.id.picker_row)) != null) {
                                            missingId = R.id.pickerMinutes;
                                            NumberPicker minutePicker = (NumberPicker) HandsFactory.findChildViewById(view, R.id.pickerMinutes);
                                            if (minutePicker != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                timeDialog.binding = new AlarmTimeBinding(root, okButton, cancelButton, titleText, daysPicker, hourPicker, minutePicker);
                                                dialog.setContentView(root);
                                                NumberPicker hours = timeDialog.binding.hourPicker;
                                                // Min and max are set before setDisplayedValues,
                                                // because NumberPicker checks the label array
                                                // against the current range; hourValues must hold at
                                                // least the 24 labels for 0 to 23.
                                                hours.setMinValue(0);
                                                hours.setMaxValue(23);
                                                hours.setDisplayedValues(ResourceUtils.hourValues);
                                                NumberPicker minutes = timeDialog.binding.minutePicker;
                                                // minuteValues must likewise hold at least 60 labels
                                                // for 0 to 59.
                                                minutes.setMinValue(0);
                                                minutes.setMaxValue(59);
                                                minutes.setDisplayedValues(ResourceUtils.minuteValues);
                                                // Cancel is set once at build time, since it holds
                                                // only the dialog and no alarm.
                                                timeDialog.binding.cancelButton.setOnClickListener(new ActionClickListener(4, dialog));
                                                // As with the menus, the dialog is stored last, so
                                                // null afterwards means a lookup failed.
                                                timeDialog.dialog = dialog;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (timeDialog.dialog == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                }
                AlarmTimeBinding binding = timeDialog.binding;
                // The background is fetched and tinted on every show, as in the menus, using the
                // context saved on the time dialog.
                Drawable background = ResourceUtils.getDrawable(context, R.drawable.custom_dialog_background);
                if (background != null) {
                    background.setColorFilter(new PorterDuffColorFilter(colorScheme.backgroundColor, PorterDuff.Mode.SRC_IN));
                }
                Window window = timeDialog.dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(background);
                }
                // Both buttons use the text colour; hour picker and title use the primary colour,
                // and the minute picker uses the secondary colour.
                binding.cancelButton.setTextColor(colorScheme.textColor);
                binding.okButton.setTextColor(colorScheme.textColor);
                ResourceUtils.setPickerColor(binding.hourPicker, colorScheme.primaryColor);
                binding.titleText.setTextColor(colorScheme.primaryColor);
                ResourceUtils.setPickerColor(binding.minutePicker, colorScheme.secondaryColor);
                int textColor = colorScheme.textColor;
                int backgroundColor = colorScheme.backgroundColor;
                DaysOfWeekPickerView daysPicker = binding.daysPicker;
                // Unselected days draw text and borders in the text colour, while selected days
                // fill with the text colour and draw their text in the background colour, which
                // reverses the two.
                daysPicker.textPaint.setColor(textColor);
                daysPicker.selectedTextPaint.setColor(backgroundColor);
                daysPicker.borderPaint.setColor(textColor);
                daysPicker.selectedFillPaint.setColor(textColor);
                // The pickers are filled after colouring, from the alarm's hour and minute and a
                // days.copy() of its days.
                binding.hourPicker.setValue(alarm.hour);
                binding.minutePicker.setValue(alarm.minute);
                binding.daysPicker.setDaysOfWeekAlarmData(alarm.days.copy());
                TextView okButton = binding.okButton;
                okButton.setText(android.R.string.ok);
                // The OK listener holds this alarm and is therefore replaced on each show; index 3
                // selects the time-edit behaviour of ApplyClickListener.
                okButton.setOnClickListener(new ApplyClickListener(binding, alarm, timeDialog, 3));
                timeDialog.dialog.show();
                return unit;
            }
            case 9: {
                AlarmData alarm = (AlarmData) obj;
                AlarmFragment fragment = (AlarmFragment) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Alarm", "Context_Menu");
                // The alarm menu comes from the fragment's lazy holder and keeps one dialog across
                // calls.
                AlarmActionMenu contextMenu = (AlarmActionMenu) fragment.ringtoneLazy.getValue();
                ColorScheme colorScheme = AppServices.themeManager().colorScheme;
                // The alarm is stored on the menu on every call, before the dialog is built or
                // reused, because the button listeners below are given only the menu.
                contextMenu.alarmData = alarm;
                if (contextMenu.dialog == null) {
                    Dialog dialog = new Dialog(contextMenu.context);
                    dialog.requestWindowFeature(1);
                    dialog.setCanceledOnTouchOutside(true);
                    View view = dialog.getLayoutInflater().inflate(R.layout.dialog_alarm_menu, null, false);
                    // Id of the view looked up last, reported if it is missing.
                    int missingId = R.id.copy_label;
                    TextView copyLabel = (TextView) HandsFactory.findChildViewById(view, R.id.copy_label);
                    if (copyLabel != null) {
                        missingId = R.id.copy_button;
                        FrameLayout copyButton = (FrameLayout) HandsFactory.findChildViewById(view, R.id.copy_button);
                        if (copyButton != null) {
                            missingId = R.id.copy_icon;
                            ImageView copyIcon = (ImageView) HandsFactory.findChildViewById(view, R.id.copy_icon);
                            if (copyIcon != null) {
                                missingId = R.id.edit_label;
                                TextView editLabel = (TextView) HandsFactory.findChildViewById(view, R.id.edit_label);
                                if (editLabel != null) {
                                    missingId = R.id.edit_button;
                                    FrameLayout editButton = (FrameLayout) HandsFactory.findChildViewById(view, R.id.edit_button);
                                    if (editButton != null) {
                                        missingId = R.id.edit_icon;
                                        ImageView editIcon = (ImageView) HandsFactory.findChildViewById(view, R.id.edit_icon);
                                        if (editIcon != null) {
                                            missingId = R.id.remove_label;
                                            TextView removeLabel = (TextView) HandsFactory.findChildViewById(view, R.id.remove_label);
                                            if (removeLabel != null) {
                                                missingId = R.id.remove_button;
                                                FrameLayout removeButton = (FrameLayout) HandsFactory.findChildViewById(view, R.id.remove_button);
                                                if (removeButton != null) {
                                                    missingId = R.id.remove_icon;
                                                    ImageView removeIcon = (ImageView) HandsFactory.findChildViewById(view, R.id.remove_icon);
                                                    if (removeIcon != null) {
                                                        LinearLayout root = (LinearLayout) view;
                                                        contextMenu.binding = new ContextMenuBinding(root, copyLabel, copyButton, copyIcon, editLabel, editButton, editIcon, removeLabel, removeButton, removeIcon);
                                                        dialog.setContentView(root);
                                                        // Button indexes are edit 0, copy 1 and remove 2, as
                                                        // in the preset menu; the listeners are set once.
                                                        contextMenu.binding.editButton.setOnClickListener(new AlarmActionClickListener(contextMenu, 0));
                                                        contextMenu.binding.copyButton.setOnClickListener(new AlarmActionClickListener(contextMenu, 1));
                                                        contextMenu.binding.removeButton.setOnClickListener(new AlarmActionClickListener(contextMenu, 2));
                                                        contextMenu.dialog = dialog;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Still null here means a required view lookup failed, and the view is named
                    // in the exception.
                    if (contextMenu.dialog == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                }
                Dialog dialog = contextMenu.dialog;
                Context context = dialog.getContext();
                // Tinting and window background follow the same steps as the preset menu, so a
                // null drawable leaves the window background null.
                Drawable background = ResourceUtils.getDrawable(context, R.drawable.custom_dialog_background);
                if (background != null) {
                    background.setColorFilter(new PorterDuffColorFilter(colorScheme.backgroundColor, PorterDuff.Mode.SRC_IN));
                }
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(background);
                }
                ContextMenuBinding binding = contextMenu.binding;
                // Labels and icons are recoloured with the current text colour on each show.
                binding.editLabel.setTextColor(colorScheme.textColor);
                binding.editIcon.setColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN);
                binding.copyLabel.setTextColor(colorScheme.textColor);
                binding.copyIcon.setColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN);
                binding.removeLabel.setTextColor(colorScheme.textColor);
                binding.removeIcon.setColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN);
                dialog.show();
                return unit;
            }
            // Any actionIndex outside 0 to 9 lands here and toggles the alarm.
            default: {
                AlarmData alarm = (AlarmData) obj;
                AlarmFragment fragment = (AlarmFragment) this.receiver;
                HandsFactory.logEvent(AppServices.analytics(), "Alarm", "Switched");
                // The flag is flipped on the passed alarm object itself, and the repository is
                // saved afterwards without the object being re-added.
                alarm.active = !alarm.active;
                AppServices.alarmRepository().save();
                // The new state decides the next step: a newly active alarm is scheduled, and a
                // newly inactive one is cancelled by its id.
                if (alarm.active) {
                    ((AlarmScheduler) fragment.alarmStoreLazy.getValue()).scheduleNextOccurrence(alarm, true);
                } else {
                    ((AlarmScheduler) fragment.alarmStoreLazy.getValue()).cancelAlarm(alarm.alarmId);
                }
                return unit;
            }
        }
    }
}
