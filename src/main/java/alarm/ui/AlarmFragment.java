package alarm.ui;

import app.actions.PresetActionFunction;

import app.actions.TimerAlarmActionHandler;

import core.AppServices;

import android.view.View;

import b0.v_2;

import com.nordevo.stopwatch.App;

import java.util.ArrayList;

import k4.t_2;

import databinding.FragmentAlarmBinding;

import app.ui.ItemListAdapter;

import lists.ListStore;

import v4.g_2;

import v4.o_2;

import binding.ViewBindingProperty;

import colors.ColorScheme;

import theme.ClockThemeListener;

import theme.ClockThemeManager;

/**
 * Alarm list screen. It listens for theme changes while its view exists. It registers in C and
 * unregisters in v, and these two must stay paired.
 */
public final class AlarmFragment extends v_2 implements ClockThemeListener {
    /**
     * Has one element. Index 0 is the property passed to bindingDelegate.getValue in C.
     */
    public static final A4.c_2[] delegatedProperties;
    public final j4.j_2 alarmEditorLazy;
    public final ListStore alarmAdapter;
    public final ViewBindingProperty bindingDelegate;
    public final j4.j_2 lockScreenLazy;
    public final j4.j_2 alarmStoreLazy;
    public final j4.j_2 ringtoneLazy;

    static {
        v4.j_2 propertyReference = new v4.j_2(AlarmFragment.class, "getBinding()Lcom/nordevo/stopwatch/databinding/FragmentAlarmBinding;");
        o_2.a.getClass();
        delegatedProperties = new A4.c_2[]{propertyReference};
    }

    public AlarmFragment() {
        super(2131427387); // layout resource id
        bindingDelegate = new ViewBindingProperty(AlarmBindingFunction.bindFunction, this);
        // The mode numbers select what AlarmFragmentSupplier.b builds. 0 builds an AlarmScheduler,
        // 1 an AlarmEditViewModel, 2 a LockScreenViewModel and 3 an AlarmListViewModel. Each is
        // built only on first use.
        alarmStoreLazy = new j4.j_2(new AlarmFragmentSupplier(this, 0));
        alarmAdapter = new ListStore(27);
        alarmEditorLazy = new j4.j_2(new AlarmFragmentSupplier(this, 1));
        lockScreenLazy = new j4.j_2(new AlarmFragmentSupplier(this, 2));
        ringtoneLazy = new j4.j_2(new AlarmFragmentSupplier(this, 3));
    }

    @Override
    public final void C(View view) {
        g_2.e(view, "view");
        App app = App.instance;
        t_2.p(AppServices.analytics(), "AlarmFragment");
        // v() removes this listener. Without that, the theme manager keeps calling a fragment
        // whose view is gone.
        AppServices.themeManager().addListener(this);
        A4.c_2 kProperty = delegatedProperties[0];
        Object bindingValue = this.bindingDelegate.getValue(this, kProperty);
        g_2.d(bindingValue, "getValue(...)");
        FragmentAlarmBinding binding = (FragmentAlarmBinding) bindingValue;
        ClockThemeManager clockThemeManager = AppServices.themeManager();
        PresetActionFunction presetActionFunction = new PresetActionFunction(0, this, AlarmFragment.class, "onAddClick", "onAddClick()V", 0, 1);
        TimerAlarmActionHandler timerAlarmActionHandler = new TimerAlarmActionHandler(1, this, AlarmFragment.class, "onEditTimeClick", "onEditTimeClick(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 8);
        TimerAlarmActionHandler timerAlarmActionHandler2 = new TimerAlarmActionHandler(1, this, AlarmFragment.class, "onAlarmLongClick", "onAlarmLongClick(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 9);
        binding.recyclerView.setAdapter(new ItemListAdapter(this.alarmAdapter, clockThemeManager, presetActionFunction, timerAlarmActionHandler, timerAlarmActionHandler2, new TimerAlarmActionHandler(1, this, AlarmFragment.class, "onSwitchClicked", "onSwitchClicked(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 10)));
        // The store holds a single callback, so this replaces any earlier one. v() sets it back to
        // null so the store stops calling this fragment.
        AppServices.alarmStore().onChanged = new AlarmFragmentSupplier(this, 4);
        // Fill the list once now. The callback set above runs only when the store invokes it.
        ArrayList allAlarms = AppServices.alarmStore().alarms;
        ListStore listStore = this.alarmAdapter;
        listStore.getClass();
        g_2.e(allAlarms, "newItems");
        listStore.items = new ArrayList<>(allAlarms);
        listStore.refresh();
        System.currentTimeMillis();
    }

    @Override
    public final void onColorSchemeChanged(ColorScheme colorScheme) {
        g_2.e(colorScheme, "colorScheme");
        // The items stay the same and only the rows are redrawn with the new scheme.
        this.alarmAdapter.refresh();
    }

    @Override
    public final void v() {
        App app = App.instance;
        AppServices.themeManager().removeListener(this);
        AppServices.alarmStore().onChanged = null;
        this.U = true;
    }
}
