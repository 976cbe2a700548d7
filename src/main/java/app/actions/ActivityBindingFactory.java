/*
 * Builds a view-binding object for one of three screens, chosen by kind, by inflating the host
 * activity's layout and fetching each required child view by ID. Kind 0 serves the timer presets
 * screen, kind 1 the clock widget configuration screen, and every other kind the alarm lock
 * screen. Each case looks up its views in a fixed order and stops at the first one not found,
 * throwing a NullPointerException whose message names that view's resource ID. When all are found,
 * the views are passed to the binding constructor in the order that constructor takes them.
 */
package app.actions;

import com.nordevo.stopwatch.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.nordevo.stopwatch.alarm.AlarmLockScreenActivity;
import com.nordevo.stopwatch.base.view.ClockColorPickerButtonsView;
import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.base_ui.view.ChooseSkinButtonView;
import com.nordevo.stopwatch.base_ui.view.PrevNextButtonsView;
import com.nordevo.stopwatch.timer.TimerPresetsActivity;
import com.nordevo.stopwatch.widget.clock.ClockWidgetConfigureActivity;

import databinding.AlarmLockScreenBinding;
import databinding.ClockWidgetConfigureBinding;
import databinding.IncludedLayoutBinding;
import util.HandsFactory;
import databinding.TimerPresetsBinding;
import kotlin.jvm.functions.Function0;

/**
 * Implementing Function0 lets an instance serve wherever a no-argument Kotlin function is
 * expected. Each call to invoke inflates a new view tree and returns a new binding.
 */
public final class ActivityBindingFactory implements Function0 {
    /**
     * Picks the screen: 0 is timer presets, 1 is clock widget configuration, and any other value
     * is the alarm lock screen.
     */
    public final int kind;
    /**
     * The activity whose layout inflater is used. It is cast to the activity class for the chosen
     * kind, so a mismatched pair fails with a ClassCastException in invoke.
     */
    public final FragmentActivity host;

    public ActivityBindingFactory(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Each case either returns a binding or throws, and none falls through, so no return is
        // needed after the switch.
        switch (kind) {
            case 0: {
                TimerPresetsActivity timerPresetsActivity = (TimerPresetsActivity) host;
                // The host's own inflater is used, so the inflated views are created with that
                // activity's context and theme.
                LayoutInflater layoutInflater = timerPresetsActivity.getLayoutInflater();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // Inflates with no parent and without attaching, so the returned view is the
                // layout root itself and is not yet in any hierarchy. Its own layout_ attributes
                // are not applied until it is added to a parent.
                View view = layoutInflater.inflate(R.layout.activity_timer_presets, null, false);
                // i always holds the ID of the view being looked up and is updated before each
                // lookup, so the error message below names the first view that was missing. For
                // example, if the recycler is found but the toolbar is not, i is R.id.vToolbar
                // when control reaches the throw.
                int i = R.id.recycler;
                RecyclerView recyclerView = (RecyclerView) HandsFactory.findChildViewById(view, R.id.recycler);
                if (recyclerView != null) {
                    i = R.id.vToolbar;
                    View includedLayout = HandsFactory.findChildViewById(view, R.id.vToolbar);
                    if (includedLayout != null) {
                        // The root is cast to LinearLayout, so the layout's top element must be
                        // one. The included toolbar is wrapped in its own binding by
                        // IncludedLayoutBinding.bind.
                        return new TimerPresetsBinding((LinearLayout) view, recyclerView, IncludedLayoutBinding.bind(includedLayout));
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the numeric ID
                // in i into its package-qualified resource name for the message.
                String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
                // Throwing here means a missing required view surfaces as a NullPointerException
                // at the moment the binding is created, not later when a field is used.
                throw new NullPointerException(strConcat);
            }
            case 1: {
                // Builds the binding for the clock widget configuration screen, which needs
                // twenty-two child views plus the included toolbar.
                ClockWidgetConfigureActivity clockWidgetConfigureActivity = (ClockWidgetConfigureActivity) host;
                LayoutInflater layoutInflater = clockWidgetConfigureActivity.getLayoutInflater();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // Same no-parent inflation as in the presets case. The resulting root is later
                // cast to ScrollView.
                View view = layoutInflater.inflate(R.layout.clock_widget_configure, null, false);
                // Lookups run from the skin title down to the toolbar. Each nested if continues
                // only when the previous view was found, and i is reassigned just before each
                // lookup so that it names the one that failed.
                int i = R.id.cfg_skin_title;
                TextView textView = (TextView) HandsFactory.findChildViewById(view, R.id.cfg_skin_title);
                if (textView != null) {
                    i = R.id.cfg_battery_option;
                    // The battery option is fetched as four views in turn: its frame, check box,
                    // description and title.
                    FrameLayout frameLayout = (FrameLayout) HandsFactory.findChildViewById(view, R.id.cfg_battery_option);
                    if (frameLayout != null) {
                        i = R.id.cfg_battery_check;
                        CheckBox checkBox = (CheckBox) HandsFactory.findChildViewById(view, R.id.cfg_battery_check);
                        if (checkBox != null) {
                            i = R.id.cfg_battery_description;
                            TextView textView2 = (TextView) HandsFactory.findChildViewById(view, R.id.cfg_battery_description);
                            if (textView2 != null) {
                                i = R.id.cfg_battery_title;
                                TextView textView3 = (TextView) HandsFactory.findChildViewById(view, R.id.cfg_battery_title);
                                if (textView3 != null) {
                                    i = R.id.cfg_border_skin_button;
                                    // This case looks up four ChooseSkinButtonViews: border here,
                                    // then dial, cover and hands further down. Each fills its own
                                    // constructor slot, so the argument order in the return must
                                    // match these IDs.
                                    ChooseSkinButtonView chooseSkinButtonView = (ChooseSkinButtonView) HandsFactory.findChildViewById(view, R.id.cfg_border_skin_button);
                                    if (chooseSkinButtonView != null) {
                                        i = R.id.cfg_color_buttons;
                                        ClockColorPickerButtonsView clockColorPickerButtonsView = (ClockColorPickerButtonsView) HandsFactory.findChildViewById(view, R.id.cfg_color_buttons);
                                        if (clockColorPickerButtonsView != null) {
                                            i = R.id.vClockDial;
                                            // The clock dial and hands views are required in the
                                            // same way as the plain text and check-box views. A
                                            // layout without them fails at the throw below.
                                            ClockDialView clockDialView = (ClockDialView) HandsFactory.findChildViewById(view, R.id.vClockDial);
                                            if (clockDialView != null) {
                                                i = R.id.vClockHands;
                                                ClockHandsView clockHandsView = (ClockHandsView) HandsFactory.findChildViewById(view, R.id.vClockHands);
                                                if (clockHandsView != null) {
                                                    i = R.id.cfg_dial_skin_button;
                                                    ChooseSkinButtonView chooseSkinButtonView2 = (ChooseSkinButtonView) HandsFactory.findChildViewById(view, R.id.cfg_dial_skin_button);
                                                    if (chooseSkinButtonView2 != null) {
                                                        i = R.id.cfg_first_divider;
                                                        // The three dividers are typed only as View, so any
                                                        // view class with these IDs is accepted.
                                                        View spacerView = HandsFactory.findChildViewById(view, R.id.cfg_first_divider);
                                                        if (spacerView != null) {
                                                            i = R.id.cfg_second_divider;
                                                            View spacerView2 = HandsFactory.findChildViewById(view, R.id.cfg_second_divider);
                                                            if (spacerView2 != null) {
                                                                i = R.id.cfg_third_divider;
                                                                View spacerView3 = HandsFactory.findChildViewById(view, R.id.cfg_third_divider);
                                                                if (spacerView3 != null) {
                                                                    i = R.id.cfg_background_option;
                                                                    // The background and figures options follow the
                                                                    // battery option's pattern of frame, check box and
                                                                    // title, but they have no description view.
                                                                    FrameLayout frameLayout2 = (FrameLayout) HandsFactory.findChildViewById(view, R.id.cfg_background_option);
                                                                    if (frameLayout2 != null) {
                                                                        i = R.id.cfg_background_check;
                                                                        CheckBox checkBox2 = (CheckBox) HandsFactory.findChildViewById(view, R.id.cfg_background_check);
                                                                        if (checkBox2 != null) {
                                                                            i = R.id.cfg_background_title;
                                                                            TextView textView4 = (TextView) HandsFactory.findChildViewById(view, R.id.cfg_background_title);
                                                                            if (textView4 != null) {
                                                                                i = R.id.cfg_cover_skin_button;
                                                                                ChooseSkinButtonView chooseSkinButtonView3 = (ChooseSkinButtonView) HandsFactory.findChildViewById(view, R.id.cfg_cover_skin_button);
                                                                                if (chooseSkinButtonView3 != null) {
                                                                                    i = R.id.cfg_hands_skin_button;
                                                                                    ChooseSkinButtonView chooseSkinButtonView4 = (ChooseSkinButtonView) HandsFactory.findChildViewById(view, R.id.cfg_hands_skin_button);
                                                                                    if (chooseSkinButtonView4 != null) {
                                                                                        i = R.id.cfg_figures_option;
                                                                                        FrameLayout frameLayout3 = (FrameLayout) HandsFactory.findChildViewById(view, R.id.cfg_figures_option);
                                                                                        if (frameLayout3 != null) {
                                                                                            i = R.id.cfg_figures_check;
                                                                                            CheckBox checkBox3 = (CheckBox) HandsFactory.findChildViewById(view, R.id.cfg_figures_check);
                                                                                            if (checkBox3 != null) {
                                                                                                i = R.id.cfg_figures_title;
                                                                                                TextView textView5 = (TextView) HandsFactory.findChildViewById(view, R.id.cfg_figures_title);
                                                                                                if (textView5 != null) {
                                                                                                    i = R.id.cfg_prev_next;
                                                                                                    PrevNextButtonsView prevNextButtonsView = (PrevNextButtonsView) HandsFactory.findChildViewById(view, R.id.cfg_prev_next);
                                                                                                    if (prevNextButtonsView != null) {
                                                                                                        i = R.id.vToolbar;
                                                                                                        // The toolbar is fetched last as a plain View,
                                                                                                        // because only its included layout is needed; bind
                                                                                                        // turns that into its own binding.
                                                                                                        View includedLayout = HandsFactory.findChildViewById(view, R.id.vToolbar);
                                                                                                        if (includedLayout != null) {
                                                                                                            // Arguments follow the lookup order, with the root
                                                                                                            // cast to ScrollView first and the toolbar binding
                                                                                                            // last.
                                                                                                            return new ClockWidgetConfigureBinding((ScrollView) view, textView, frameLayout, checkBox, textView2, textView3, chooseSkinButtonView, clockColorPickerButtonsView, clockDialView, clockHandsView, chooseSkinButtonView2, spacerView, spacerView2, spacerView3, frameLayout2, checkBox2, textView4, chooseSkinButtonView3, chooseSkinButtonView4, frameLayout3, checkBox3, textView5, prevNextButtonsView, IncludedLayoutBinding.bind(includedLayout));
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup in this case lands here with i naming it. For example, a
                // missing cfg_figures_check leaves i at R.id.cfg_figures_check, since i was set
                // just before that lookup.
                String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
                throw new NullPointerException(strConcat);
            }
            default: {
                // Any kind other than 0 and 1 builds the alarm lock screen binding. An unexpected
                // kind therefore yields this screen, and a ClassCastException if the host is not
                // an AlarmLockScreenActivity.
                AlarmLockScreenActivity alarmLockScreenActivity = (AlarmLockScreenActivity) host;
                LayoutInflater layoutInflater = alarmLockScreenActivity.getLayoutInflater();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // The root of this layout must be a ConstraintLayout for the cast in the return.
                View view = layoutInflater.inflate(R.layout.activity_alarm_lock_screen, null, false);
                // Seven views are looked up here: the alarm icon and label, the date, day and time
                // texts, then the dismiss and snooze images.
                int i = R.id.alarm_icon;
                ImageView imageView = (ImageView) HandsFactory.findChildViewById(view, R.id.alarm_icon);
                if (imageView != null) {
                    i = R.id.alarm_label;
                    TextView textView6 = (TextView) HandsFactory.findChildViewById(view, R.id.alarm_label);
                    if (textView6 != null) {
                        i = R.id.lock_date;
                        TextView textView7 = (TextView) HandsFactory.findChildViewById(view, R.id.lock_date);
                        if (textView7 != null) {
                            i = R.id.lock_day;
                            TextView textView8 = (TextView) HandsFactory.findChildViewById(view, R.id.lock_day);
                            if (textView8 != null) {
                                i = R.id.lock_time;
                                TextView textView9 = (TextView) HandsFactory.findChildViewById(view, R.id.lock_time);
                                if (textView9 != null) {
                                    i = R.id.lock_dismiss;
                                    ImageView imageView2 = (ImageView) HandsFactory.findChildViewById(view, R.id.lock_dismiss);
                                    if (imageView2 != null) {
                                        i = R.id.lock_snooze;
                                        ImageView imageView3 = (ImageView) HandsFactory.findChildViewById(view, R.id.lock_snooze);
                                        if (imageView3 != null) {
                                            // Constructor arguments are the root followed by the
                                            // seven views in lookup order.
                                            return new AlarmLockScreenBinding((ConstraintLayout) view, imageView, textView6, textView7, textView8, textView9, imageView2, imageView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as the other cases: the message names the first of the seven
                // views that was not found.
                String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
                throw new NullPointerException(strConcat);
            }
        }
    }
}
