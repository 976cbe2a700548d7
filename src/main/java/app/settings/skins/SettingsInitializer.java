/*
 * Supplies one of two objects on demand, picked by an integer mode: the settings screen's view
 * binding or its ads view model. Mode 0 inflates the settings layout without a parent and looks up
 * each required child by id. It fails with a NullPointerException naming the first missing one;
 * otherwise it wraps the root, the children and a binding for the included alarm layout in a
 * SettingsActivityBinding. Any other mode resolves AdsSettingsViewModel through Koin from the
 * activity's view model store, default creation extras and Koin scope.
 */
package app.settings.skins;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.wiring.AdsSettingsViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base.view.ClockColorPickerButtonsView;
import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.nordevo.stopwatch.base_ui.view.ChooseSkinButtonView;
import com.nordevo.stopwatch.base_ui.view.PrevNextButtonsView;
import com.nordevo.stopwatch.settings.SettingsActivity;

import databinding.IncludedLayoutBinding;
import databinding.SettingsActivityBinding;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import util.HandsFactory;

/**
 * As a Kotlin Function0 it takes no arguments, and invoke returns Object, so each caller casts the
 * result to the type its mode produces.
 */
public final class SettingsInitializer implements Function0 {

    /**
     * 0 builds the view binding; every other value resolves the view model.
     */
    public final int             mode;

    public final SettingsActivity activity;

    public SettingsInitializer(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        SettingsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                LayoutInflater layoutInflater = activity.getLayoutInflater();

                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");

                // Inflated with no parent and not attached. The root is later cast to
                // LinearLayout, so the layout's root element must be one or the cast throws
                // ClassCastException.
                View                       inflate         = layoutInflater.inflate(R.layout.settings_activity, null, false);
                TextView                   alarmTimeView   = (TextView) HandsFactory.findChildViewById(inflate, R.id.alarm_time_view);
                // nullPath always throws, so this return never yields a value. The checks run in
                // this order, and the first missing view ends the method.
                if (alarmTimeView == null) return
                        nullPath(inflate, R.id.alarm_time_view);

                ClockColorPickerButtonsView button_gear = (ClockColorPickerButtonsView) HandsFactory.findChildViewById(inflate, R.id.button_gear);
                if (button_gear == null) return
                        nullPath(inflate, R.id.button_gear);

                ClockDialView stopwatch_dial          = (ClockDialView) HandsFactory.findChildViewById(inflate, R.id.stopwatch_dial);
                if (stopwatch_dial == null) return
                        nullPath(inflate, R.id.stopwatch_dial);

                ClockHandsView stopwatch_pointers          = (ClockHandsView) HandsFactory.findChildViewById(inflate, R.id.stopwatch_pointers);
                if (stopwatch_pointers == null) return
                        nullPath(inflate, R.id.stopwatch_pointers);

                ChooseSkinButtonView button_choose_dial_clockface_design          = (ChooseSkinButtonView) HandsFactory.findChildViewById(inflate, R.id.button_choose_dial_clockface_design);
                if (button_choose_dial_clockface_design == null) return
                        nullPath(inflate, R.id.button_choose_dial_clockface_design);

                ChooseSkinButtonView button_choose_hands_clockface_design          = (ChooseSkinButtonView) HandsFactory.findChildViewById(inflate, R.id.button_choose_hands_clockface_design);
                if (button_choose_hands_clockface_design == null) return
                        nullPath(inflate, R.id.button_choose_hands_clockface_design);

                ChooseSkinButtonView button_choose_hand_cover          = (ChooseSkinButtonView) HandsFactory.findChildViewById(inflate, R.id.button_choose_hand_cover);
                if (button_choose_hand_cover == null) return
                        nullPath(inflate, R.id.button_choose_hand_cover);

                PrevNextButtonsView button_prev_next          = (PrevNextButtonsView) HandsFactory.findChildViewById(inflate, R.id.button_prev_next);
                if (button_prev_next == null) return
                        nullPath(inflate, R.id.button_prev_next);

                TextView text_clockface_design                  = (TextView) HandsFactory.findChildViewById(inflate, R.id.text_clockface_design);
                if (text_clockface_design == null) return
                        nullPath(inflate, R.id.text_clockface_design);

                TextView                 text_set_reset          = (TextView) HandsFactory.findChildViewById(inflate, R.id.text_set_reset);
                if (text_set_reset == null) return
                        nullPath(inflate, R.id.text_set_reset);

                // The alarm layout is an included layout, so it is passed on as its own
                // IncludedLayoutBinding rather than as a plain view.
                View alarm_layout_inflate = HandsFactory.findChildViewById(inflate, R.id.alarm_layout);
                if (alarm_layout_inflate == null)  return
                        nullPath(inflate, R.id.alarm_layout);

                // Arguments must follow the binding constructor's parameter order. Several share a
                // type, so a swap still compiles but binds the wrong view.
                return new SettingsActivityBinding(
                        (LinearLayout)inflate,
                        alarmTimeView,
                        button_gear,
                        stopwatch_dial,
                        stopwatch_pointers,
                        button_choose_dial_clockface_design,
                        button_choose_hands_clockface_design,
                        button_choose_hand_cover,
                        button_prev_next,
                        text_clockface_design,
                        text_set_reset,
                        IncludedLayoutBinding.bind(alarm_layout_inflate)
                );
            default:
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras factoryPromise = activity.getDefaultViewModelCreationExtras();
                Scope      extrasFactory = AndroidKoinScopeExtKt.getKoinScope(activity);
                // Koin resolves the model with no key, no qualifier and no parameters, so the
                // unqualified definition for AdsSettingsViewModel is used.
                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(AdsSettingsViewModel.class),
                        viewModelStore, null,
                        factoryPromise, null,
                        extrasFactory, null)
                        ;
        }
    }

    /**
     * Declared to return Void so callers can write return nullPath(...) in a method returning
     * Object; it never returns normally.
     */
    static Void nullPath(View inflate, int id) {

        // getResourceName gives the full package:type/name form, which becomes the exception
        // message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
