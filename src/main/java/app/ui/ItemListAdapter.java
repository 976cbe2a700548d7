/*
 * Binds a RecyclerView that shows one row for each alarm, followed by a single footer row. Alarm
 * rows show the time, the label and the enabled weekdays, plus an on/off switch; the footer shows
 * a tinted icon and a button. The items come from the LapList's items list, which is read again on
 * every count, view-type and bind call, so the adapter keeps no copy of its own. Colors come from
 * the ThemeManager's color scheme at each bind. The constructor installs a listener on the LapList
 * that wraps this adapter.
 */
package app.ui;

import com.nordevo.stopwatch.R;

import app.actions.ActionClickListener;
import app.actions.ApplyClickListener;
import app.actions.PresetActionFunction;
import app.actions.SaveClickListener;
import app.actions.TimerAlarmActionHandler;

import analytics.service.LapList;

import alarm.AlarmData;

import holders.FooterViewHolder;

import compat.CompatUtils;

import databinding.FooterBinding;

import theme.ColorScheme;
import days.DaysOfWeekAlarmData;

import util.HandsFactory;
import util.ResourceUtils;

import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;

import strings.StringResources;

import timer.ui.ItemLongClickListener;
import timer.ui.TimerNotificationSupplier;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.ArrayList;

public final class ItemListAdapter extends RecyclerView.Adapter {
    public final LapList itemsProvider;
    public final ThemeManager colorSchemeProvider;
    /**
     * These action handlers are only stored here; the click listeners created in binding receive
     * this adapter and can reach them through it.
     */
    public final PresetActionFunction headerBinder;
    public final TimerAlarmActionHandler switchBinder;
    public final TimerAlarmActionHandler checkedBinder;
    public final TimerAlarmActionHandler longClickBinder;

    public ItemListAdapter(LapList p1, ThemeManager p2, PresetActionFunction p3, TimerAlarmActionHandler p4, TimerAlarmActionHandler p5, TimerAlarmActionHandler p6) {
        Intrinsics.checkNotNullParameter((Object) p1, "itemsProvider");
        Intrinsics.checkNotNullParameter((Object) p2, "colorSchemeProvider");
        this.itemsProvider = p1;
        this.colorSchemeProvider = p2;
        this.headerBinder = p3;
        this.switchBinder = p4;
        this.checkedBinder = p5;
        this.longClickBinder = p6;
        // Registers a TimerNotificationSupplier that wraps this adapter as the provider's
        // listener, giving the provider a reference back to this adapter.
        p1.listener = new TimerNotificationSupplier(3, this);
    }

    /** Appends the day's name and a separator when the day is enabled. */
    public static void appendWeekday(boolean isEnabled, StringBuilder stringBuilder, int weekday) {
        // A disabled day appends nothing. An enabled day appends its name from StringResources
        // followed by ", ". A number outside 1 to 7 appends "NA". The callers below use 1 for
        // Sunday through 7 for Saturday.
        if (isEnabled) {
            String key;
            switch (weekday) {
                case 1:
                    key = StringResources.dayName(1);
                    break;
                case 2:
                    key = StringResources.dayName(2);
                    break;
                case 3:
                    key = StringResources.dayName(3);
                    break;
                case 4:
                    key = StringResources.dayName(4);
                    break;
                case 5:
                    key = StringResources.dayName(5);
                    break;
                case 6:
                    key = StringResources.dayName(6);
                    break;
                case 7:
                    key = StringResources.dayName(7);
                    break;
                default:
                    key = "NA";
                    break;
            }

            stringBuilder.append(key).append(", ");
        }
    }

    @Override
    public final int getItemCount() {
        // Adds one for the footer row, so an empty list still reports a count of 1 and the footer
        // is still shown.
        return ((ArrayList) this.itemsProvider.items).size() + 1;
    }

    /** The extra row after the last item uses view type 1. */
    @Override
    public final int getItemViewType(int p1) {
        int ret = 0;
        // With three items, positions 0 to 2 are alarm rows of type 0, and position 3, equal to
        // the size, is the footer of type 1.
        if (p1 == ((ArrayList) this.itemsProvider.items).size()) {
            ret = 1;
        }

        return ret;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final String daysText;
        ColorScheme colorScheme = this.colorSchemeProvider.colorScheme;
        // The footer position equals the list size, so no item is read here; only the icon is
        // tinted with the accent color.
        if (this.getItemViewType(position) == 1) {
            final FooterViewHolder headerHolder = (FooterViewHolder) holder;
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(colorScheme.accentColor, PorterDuff.Mode.SRC_IN);
            headerHolder.icon.setColorFilter(colorFilter);
            return;
        }

        AlarmData listItem = (AlarmData) ((ArrayList) this.itemsProvider.items).get(position);
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        TextView alarmHourView = itemHolder.timeView;

        int hour = listItem.hour;
        int minute = listItem.minute;
        int backgroundColor = colorScheme.backgroundColor;
        int textColor = colorScheme.textColor;

        ResourceUtils.setTime(alarmHourView, hour, minute, backgroundColor, textColor);
        // Tapping the time creates a SaveClickListener that holds this adapter and the current
        // item.
        alarmHourView.setOnClickListener(new SaveClickListener(this, 2, listItem));

        TextView nameTextView = itemHolder.nameView;
        nameTextView.setTextColor(colorScheme.accentColor);

        String label = listItem.label;
        nameTextView.setText(label);

        TextView weekdaysTextView = itemHolder.weekdaysView;
        weekdaysTextView.setTextColor(colorScheme.accentColor);

        final DaysOfWeekAlarmData daysOfWeek = listItem.days;
        StringBuilder stringBuilder = new StringBuilder();
        // Days are appended in the order Monday through Saturday, then Sunday last, whatever their
        // numbers are; so Monday, Wednesday and Sunday come out in that order.
        final int monday = 2;
        appendWeekday(daysOfWeek.monday, stringBuilder, monday);
        final int tuesday = 3;
        appendWeekday(daysOfWeek.tuesday, stringBuilder, tuesday);
        final int wednesday = 4;
        appendWeekday(daysOfWeek.wednesday, stringBuilder, wednesday);
        final int thursday = 5;
        appendWeekday(daysOfWeek.thursday, stringBuilder, thursday);
        final int friday = 6;
        appendWeekday(daysOfWeek.friday, stringBuilder, friday);
        final int saturday = 7;
        appendWeekday(daysOfWeek.saturday, stringBuilder, saturday);
        final int sunday = 1;
        appendWeekday(daysOfWeek.sunday, stringBuilder, sunday);

        // Every enabled day adds at least the two-character separator, so a length of 2 or less
        // means there is nothing to show. Otherwise the trailing ", " is cut, for example "Mon,
        // Wed, " becomes "Mon, Wed".
        if (stringBuilder.length() <= 2) {
            daysText = "";
        } else {
            String substring = stringBuilder.substring(0, stringBuilder.length() - 2);
            Intrinsics.checkNotNullExpressionValue((Object) substring, "substring(...)");
            daysText = substring;
        }

        weekdaysTextView.setText(daysText);

        // The listeners are rebuilt on every bind with the current item, so a recycled holder
        // never keeps the handlers of the item it showed before.
        View.OnClickListener onClickListener = new ApplyClickListener(itemHolder, this, listItem, 1);
        itemHolder.root.setOnClickListener(onClickListener);

        Switch itemSwitch = itemHolder.enabledSwitch;
        CompatUtils.applyColorsToSwitch(colorScheme, itemSwitch);

        boolean isChecked = listItem.active;
        // The switch is changed only when its state differs from the item's active flag; a switch
        // that already matches is left untouched.
        if (itemSwitch.isChecked() != isChecked) {
            itemSwitch.setChecked(isChecked);
        }

        View.OnLongClickListener onLongClickListener = new ItemLongClickListener(this, listItem, 1);
        itemHolder.root.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter((Object) parent, "parent");
        // The footer layout is inflated through FooterBinding, its button gets an
        // ActionClickListener that holds this adapter, and the holder keeps both the image and the
        // button.
        if (viewType == 1) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue((Object) layoutInflater, "from(...)");
            FooterBinding binding = FooterBinding.inflate(layoutInflater, parent);
            ActionClickListener actionClickListener = new ActionClickListener(3, this);
            ImageView button = (ImageView) binding.button;
            button.setOnClickListener(actionClickListener);
            ImageView image = (ImageView) binding.image;

            return new FooterViewHolder(image, button);
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue((Object) inflater, "from(...)");

        View itemListView = inflater.inflate(R.layout.item_alarm, parent, false);
        // idx follows the ID currently being looked up, so the exception at the end names the
        // first required view that was not found.
        int idx = R.id.alarm_time;

        TextView alarmHour = (TextView) HandsFactory.findChildViewById(itemListView, R.id.alarm_time);
        if (alarmHour != null) {

            idx = R.id.alarm_label;
            TextView alarmMinute = (TextView) HandsFactory.findChildViewById(itemListView, R.id.alarm_label);
            if (alarmMinute != null) {

                idx = R.id.alarm_weekdays;
                TextView alarmName = (TextView) HandsFactory.findChildViewById(itemListView, R.id.alarm_weekdays);
                if (alarmName != null) {

                    idx = R.id.alarm_guideline;
                    Guideline guideline = (Guideline) HandsFactory.findChildViewById(itemListView, R.id.alarm_guideline);
                    if (guideline != null) {

                        idx = R.id.alarm_switch;
                        // The root of item_alarm is cast to ConstraintLayout, so a layout with a
                        // different root type fails here with a ClassCastException.
                        ConstraintLayout itemView = (ConstraintLayout) itemListView;
                        Switch alarmSwitch = (Switch) HandsFactory.findChildViewById(itemListView, R.id.alarm_switch);

                        if (alarmSwitch != null) {
                            Intrinsics.checkNotNullExpressionValue((Object) itemView, "getRoot(...)");
                            // The holder receives the root twice, then the views found for
                            // alarm_weekdays, alarm_label and alarm_time, then the switch. The
                            // guideline is only checked for presence and is not kept.
                            return new ItemViewHolder(itemView, itemView, alarmName, alarmMinute, alarmHour, alarmSwitch);
                        }

                    }
                }
            }
        }

        // Reached when any of the lookups returns null. The message is built from the resource
        // name of idx.
        throw new NullPointerException("Missing required view with ID: ".concat(itemListView.getResources().getResourceName(idx)));
    }
}
