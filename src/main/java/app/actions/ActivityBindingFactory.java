package app.actions;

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
 * Builds the view binding for one of three activities, picked by kind: 0 for the timer presets
 * screen, 1 for the clock widget configure screen, and any other value for the alarm lock screen.
 * The host must be an instance of the matching activity class, or the cast in that branch throws
 * ClassCastException.
 */
public final class ActivityBindingFactory implements Function0 {
    public final int kind;
    public final FragmentActivity host;

    public ActivityBindingFactory(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                TimerPresetsActivity timerPresetsActivity = (TimerPresetsActivity) host;
                LayoutInflater layoutInflater = timerPresetsActivity.getLayoutInflater();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // The layout is inflated with no parent and not attached. The caller gets a
                // detached root, and the root's own layout parameters are not resolved against any
                // container here.
                View view = layoutInflater.inflate(2131427361, null, false);
                // i always holds the ID of the view being looked up at that moment. If a lookup
                // returns null, the message built below names that first missing view rather than
                // a generic one.
                int i = 2131231246;
                RecyclerView recyclerView = (RecyclerView) HandsFactory.findChildViewById(view, 2131231246);
                if (recyclerView != null) {
                    i = 2131231278;
                    View includedLayout = HandsFactory.findChildViewById(view, 2131231278);
                    if (includedLayout != null) {
                        // The root must be a LinearLayout in this layout. The included header view
                        // is wrapped in its own binding instead of being passed as a plain View.
                        return new TimerPresetsBinding((LinearLayout) view, recyclerView, IncludedLayoutBinding.bind(includedLayout));
                    }
                }
                // A missing view is reported as a NullPointerException whose message carries the
                // resource name of the ID last stored in i.
                String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
                throw new NullPointerException(strConcat);
            }
            case 1: {
                ClockWidgetConfigureActivity clockWidgetConfigureActivity = (ClockWidgetConfigureActivity) host;
                LayoutInflater layoutInflater = clockWidgetConfigureActivity.getLayoutInflater();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View view = layoutInflater.inflate(2131427358, null, false);
                // Every lookup sets i before the call, so the error names the view that failed.
                // The binding constructor takes the views in the same order they are looked up
                // here. A new view has to go in the same position in both places.
                int i = 2131231185;
                TextView textView = (TextView) HandsFactory.findChildViewById(view, 2131231185);
                if (textView != null) {
                    i = 2131231188;
                    FrameLayout frameLayout = (FrameLayout) HandsFactory.findChildViewById(view, 2131231188);
                    if (frameLayout != null) {
                        i = 2131231189;
                        CheckBox checkBox = (CheckBox) HandsFactory.findChildViewById(view, 2131231189);
                        if (checkBox != null) {
                            i = 2131231190;
                            TextView textView2 = (TextView) HandsFactory.findChildViewById(view, 2131231190);
                            if (textView2 != null) {
                                i = 2131231191;
                                TextView textView3 = (TextView) HandsFactory.findChildViewById(view, 2131231191);
                                if (textView3 != null) {
                                    i = 2131231192;
                                    ChooseSkinButtonView chooseSkinButtonView = (ChooseSkinButtonView) HandsFactory.findChildViewById(view, 2131231192);
                                    if (chooseSkinButtonView != null) {
                                        i = 2131231196;
                                        ClockColorPickerButtonsView clockColorPickerButtonsView = (ClockColorPickerButtonsView) HandsFactory.findChildViewById(view, 2131231196);
                                        if (clockColorPickerButtonsView != null) {
                                            i = 2131231197;
                                            ClockDialView clockDialView = (ClockDialView) HandsFactory.findChildViewById(view, 2131231197);
                                            if (clockDialView != null) {
                                                i = 2131231198;
                                                ClockHandsView clockHandsView = (ClockHandsView) HandsFactory.findChildViewById(view, 2131231198);
                                                if (clockHandsView != null) {
                                                    i = 2131231213;
                                                    ChooseSkinButtonView chooseSkinButtonView2 = (ChooseSkinButtonView) HandsFactory.findChildViewById(view, 2131231213);
                                                    if (chooseSkinButtonView2 != null) {
                                                        i = 2131231215;
                                                        // The three spacer views are kept as plain View
                                                        // because only their presence is checked, not their
                                                        // type.
                                                        View spacerView = HandsFactory.findChildViewById(view, 2131231215);
                                                        if (spacerView != null) {
                                                            i = 2131231216;
                                                            View spacerView2 = HandsFactory.findChildViewById(view, 2131231216);
                                                            if (spacerView2 != null) {
                                                                i = 2131231217;
                                                                View spacerView3 = HandsFactory.findChildViewById(view, 2131231217);
                                                                if (spacerView3 != null) {
                                                                    i = 2131231218;
                                                                    FrameLayout frameLayout2 = (FrameLayout) HandsFactory.findChildViewById(view, 2131231218);
                                                                    if (frameLayout2 != null) {
                                                                        i = 2131231219;
                                                                        CheckBox checkBox2 = (CheckBox) HandsFactory.findChildViewById(view, 2131231219);
                                                                        if (checkBox2 != null) {
                                                                            i = 2131231220;
                                                                            TextView textView4 = (TextView) HandsFactory.findChildViewById(view, 2131231220);
                                                                            if (textView4 != null) {
                                                                                i = 2131231227;
                                                                                ChooseSkinButtonView chooseSkinButtonView3 = (ChooseSkinButtonView) HandsFactory.findChildViewById(view, 2131231227);
                                                                                if (chooseSkinButtonView3 != null) {
                                                                                    i = 2131231228;
                                                                                    ChooseSkinButtonView chooseSkinButtonView4 = (ChooseSkinButtonView) HandsFactory.findChildViewById(view, 2131231228);
                                                                                    if (chooseSkinButtonView4 != null) {
                                                                                        i = 2131231236;
                                                                                        FrameLayout frameLayout3 = (FrameLayout) HandsFactory.findChildViewById(view, 2131231236);
                                                                                        if (frameLayout3 != null) {
                                                                                            i = 2131231237;
                                                                                            CheckBox checkBox3 = (CheckBox) HandsFactory.findChildViewById(view, 2131231237);
                                                                                            if (checkBox3 != null) {
                                                                                                i = 2131231238;
                                                                                                TextView textView5 = (TextView) HandsFactory.findChildViewById(view, 2131231238);
                                                                                                if (textView5 != null) {
                                                                                                    i = 2131231247;
                                                                                                    PrevNextButtonsView prevNextButtonsView = (PrevNextButtonsView) HandsFactory.findChildViewById(view, 2131231247);
                                                                                                    if (prevNextButtonsView != null) {
                                                                                                        i = 2131231278;
                                                                                                        View includedLayout = HandsFactory.findChildViewById(view, 2131231278);
                                                                                                        if (includedLayout != null) {
                                                                                                            // The root of this layout must be a ScrollView. All
                                                                                                            // 23 looked-up views, plus the bound header, must be
                                                                                                            // non-null to reach this point.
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
                String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
                throw new NullPointerException(strConcat);
            }
            // This branch also handles any unexpected kind value, not just 2, so a wrong kind
            // shows up as a ClassCastException on the host.
            default: {
                AlarmLockScreenActivity alarmLockScreenActivity = (AlarmLockScreenActivity) host;
                LayoutInflater layoutInflater = alarmLockScreenActivity.getLayoutInflater();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View view = layoutInflater.inflate(2131427356, null, false);
                int i = 2131231179;
                ImageView imageView = (ImageView) HandsFactory.findChildViewById(view, 2131231179);
                if (imageView != null) {
                    i = 2131231181;
                    TextView textView6 = (TextView) HandsFactory.findChildViewById(view, 2131231181);
                    if (textView6 != null) {
                        i = 2131231207;
                        TextView textView7 = (TextView) HandsFactory.findChildViewById(view, 2131231207);
                        if (textView7 != null) {
                            i = 2131231210;
                            TextView textView8 = (TextView) HandsFactory.findChildViewById(view, 2131231210);
                            if (textView8 != null) {
                                i = 2131231211;
                                TextView textView9 = (TextView) HandsFactory.findChildViewById(view, 2131231211);
                                if (textView9 != null) {
                                    i = 2131231214;
                                    ImageView imageView2 = (ImageView) HandsFactory.findChildViewById(view, 2131231214);
                                    if (imageView2 != null) {
                                        i = 2131231263;
                                        ImageView imageView3 = (ImageView) HandsFactory.findChildViewById(view, 2131231263);
                                        if (imageView3 != null) {
                                            // The root of the lock-screen layout must be a
                                            // ConstraintLayout.
                                            return new AlarmLockScreenBinding((ConstraintLayout) view, imageView, textView6, textView7, textView8, textView9, imageView2, imageView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
                throw new NullPointerException(strConcat);
            }
        }
    }
}
