/*
 * Shows the stored alarms in a RecyclerView. On view creation it logs the screen and joins the
 * theme listeners. It then wires an ItemListAdapter whose callbacks point at this fragment's add,
 * edit-time, long-click and switch methods, registers a repository change callback and loads the
 * current list. onDestroyView undoes the listener and the callback, and helper objects come from
 * AlarmFragmentSupplier lazies.
 */
package alarm.ui;

import app.actions.PresetActionFunction;

import app.actions.TimerAlarmActionHandler;

import services.AppServices;

import android.view.View;

import base.BaseFragment;

import com.nordevo.stopwatch.R;

import java.util.ArrayList;

import util.HandsFactory;

import databinding.FragmentAlarmBinding;

import app.ui.ItemListAdapter;

import analytics.service.LapList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import delegate.BindingDelegate;

import theme.ColorScheme;

import theme.ColorSchemeListener;

import theme.ThemeManager;

public final class AlarmFragment extends BaseFragment implements ColorSchemeListener {
    /**
     * Holds the KProperty for binding, which onViewCreated passes to bindingDelegate.getValue.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Supplier mode 1, which yields an AlarmEditViewModel.
     */
    public final Lazy alarmEditorLazy;
    /**
     * Item store shared with the adapter; it holds a copy of the repository list that is replaced
     * and refreshed on each change callback.
     */
    public final LapList alarmAdapter;
    public final BindingDelegate bindingDelegate;
    /**
     * Supplier mode 2, which yields an AlarmTimeDialog.
     */
    public final Lazy lockScreenLazy;
    /**
     * Supplier mode 0, which yields an AlarmScheduler.
     */
    public final Lazy alarmStoreLazy;
    /**
     * Supplier mode 3, which yields an AlarmActionMenu with edit, copy and remove handlers.
     */
    public final Lazy ringtoneLazy;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(AlarmFragment.class, "binding", "getBinding()Lcom/nordevo/stopwatch/databinding/FragmentAlarmBinding;", 0);
        delegatedProperties = new KProperty[]{propertyReference};
    }

    public AlarmFragment() {
        super(R.layout.fragment_alarm);
        bindingDelegate = new BindingDelegate(AlarmBindingFunction.bindFunction, this);
        // Lazy because each supplier calls requireContext, which throws until the fragment is
        // attached; creation waits for first use.
        alarmStoreLazy = LazyKt.lazy(new AlarmFragmentSupplier(this, 0));
        alarmAdapter = new LapList();
        alarmEditorLazy = LazyKt.lazy(new AlarmFragmentSupplier(this, 1));
        lockScreenLazy = LazyKt.lazy(new AlarmFragmentSupplier(this, 2));
        ringtoneLazy = LazyKt.lazy(new AlarmFragmentSupplier(this, 3));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        HandsFactory.logScreen(AppServices.analytics(), "AlarmFragment");
        AppServices.themeManager().addListener(this);
        KProperty kProperty = delegatedProperties[0];
        Object bindingValue = this.bindingDelegate.getValue(this, kProperty);
        Intrinsics.checkNotNullExpressionValue(bindingValue, "getValue(...)");
        FragmentAlarmBinding binding = (FragmentAlarmBinding) bindingValue;
        ThemeManager clockThemeManager = AppServices.themeManager();
        // Each handler refers to the method of this fragment named in its strings.
        PresetActionFunction presetActionFunction = new PresetActionFunction(0, this, AlarmFragment.class, "onAddClick", "onAddClick()V", 0, 1);
        TimerAlarmActionHandler timerAlarmActionHandler = new TimerAlarmActionHandler(1, this, AlarmFragment.class, "onEditTimeClick", "onEditTimeClick(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 8);
        TimerAlarmActionHandler timerAlarmActionHandler2 = new TimerAlarmActionHandler(1, this, AlarmFragment.class, "onAlarmLongClick", "onAlarmLongClick(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 9);
        binding.recyclerView.setAdapter(new ItemListAdapter(this.alarmAdapter, clockThemeManager, presetActionFunction, timerAlarmActionHandler, timerAlarmActionHandler2, new TimerAlarmActionHandler(1, this, AlarmFragment.class, "onSwitchClicked", "onSwitchClicked(Lcom/nordevo/stopwatch/alarm/data/AlarmData;)V", 0, 10)));
        // onChanged is a single slot, so this replaces any earlier callback; the callback recopies
        // the repository list on each change, and the lines below do the first load.
        AppServices.alarmRepository().onChanged = new AlarmFragmentSupplier(this, 4);
        ArrayList allAlarms = AppServices.alarmRepository().alarms;
        LapList listStore = this.alarmAdapter;
        listStore.getClass();
        Intrinsics.checkNotNullParameter(allAlarms, "newItems");
        // A new ArrayList copy, so later edits to the repository list show only after the next
        // copy and refresh.
        listStore.items = new ArrayList<>(allAlarms);
        listStore.refresh();
    }

    @Override
    public final void onColorSchemeChanged(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        // Only re-renders; the items stay the same.
        this.alarmAdapter.refresh();
    }

    @Override
    public final void onDestroyView() {
        AppServices.themeManager().removeListener(this);
        // Clearing the slot stops change callbacks from reaching this fragment after its view is
        // gone.
        AppServices.alarmRepository().onChanged = null;
        super.onDestroyView();
    }
}
