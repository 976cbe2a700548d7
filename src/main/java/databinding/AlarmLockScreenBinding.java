/*
 * Holds the lock-screen alarm's views in final fields set once; only the icon has a second name,
 * and every other view has one field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout activity_alarm_lock_screen, looked up by ActivityBindingFactory. The animated
 * icon is also held as iconView.
 */
public final class AlarmLockScreenBinding {
    public final ConstraintLayout root;
    public final ImageView alarmIcon, iconView;
    public final TextView label;
    public final TextView dateView;
    public final TextView dayView;
    public final TextView timeView;
    public final ImageView dismissButton;
    public final ImageView snoozeButton;

    /**
     * dismissButton and snoozeButton are adjacent ImageViews, so swapping them at a call site
     * compiles but swaps the buttons; the same holds for the four TextViews.
     */
    public AlarmLockScreenBinding(ConstraintLayout root, ImageView alarmIcon, TextView label, TextView dateView, TextView dayView, TextView timeView, ImageView dismissButton, ImageView snoozeButton) {
        this.root = root;
        // alarmIcon and iconView are one ImageView, so an animation started through either runs on
        // the same icon.
        this.alarmIcon = this.iconView = alarmIcon;
        this.label = label;
        this.dateView = dateView;
        this.dayView = dayView;
        this.timeView = timeView;
        this.dismissButton = dismissButton;
        this.snoozeButton = snoozeButton;
    }
}
