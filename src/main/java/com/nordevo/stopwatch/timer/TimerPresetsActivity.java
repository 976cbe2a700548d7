/*
 * Shows the saved timer presets in a themed list screen. Construction only gathers the shared
 * preset store and creates an empty list plus lazy holders. onCreate inflates the binding, styles
 * the toolbar from the current color scheme and hooks the list adapter to preset click, long-click
 * and add handlers. It then registers a save callback on the store and loads the store's presets
 * into the list. onDestroy clears that callback, so the store reaches this screen only between
 * onCreate and onDestroy.
 */
package com.nordevo.stopwatch.timer;

import app.actions.ActionClickListener;
import actions.ToolbarInsetsListener;
import app.actions.PresetActionFunction;
import app.actions.PresetsInitializer;
import app.actions.TimerAlarmActionHandler;
import app.actions.ActivityBindingFactory;

import app.timer.TimerPresetStore;

import services.AppServices;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base_ui.utils.SnappingLinearLayoutManager;
import com.google.android.material.appbar.MaterialToolbar;

import theme.ColorScheme;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


import theme.ThemeManager;

import databinding.TimerPresetsBinding;

import analytics.service.LapList;

import timer.ui.ClockListAdapter;

public final class TimerPresetsActivity extends BaseActivity {

    /**
     * Created on first getValue with no synchronization (NONE), so it must be read from one thread
     * only. Each use casts its value to the binding.
     */
    public final Lazy presetsBinding = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new ActivityBindingFactory(this, 0)
    );
    /**
     * Shared store from AppServices, holding the presets and one saveCallback field that this
     * screen sets and clears.
     */
    public final TimerPresetStore presetStore;

    /**
     * Backing list handed to the adapter; empty until onCreate copies presetStore.presets into it.
     */
    public final LapList presetList;
    /**
     * These holders use Kotlin's default synchronized lazy mode, unlike presetsBinding.
     */
    public final Lazy onPresetClickHolder;
    public final Lazy onPresetLongClickHolder;
    public final Lazy onAddClickHolder;

    public TimerPresetsActivity() {
        presetStore = AppServices.timerPresets();

        presetList = new LapList();

        onPresetClickHolder = LazyKt.lazy(new PresetsInitializer(this, 0));
        onPresetLongClickHolder = LazyKt.lazy(new PresetsInitializer(this, 1));
        onAddClickHolder = LazyKt.lazy(new PresetsInitializer(this, 2));
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and setContentView, so the window lays
        // content behind the system bars from the start.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        // The first getValue here creates the binding; every later call in onCreate returns that
        // same instance.
        setContentView(((TimerPresetsBinding) presetsBinding.getValue()).root);

        AppServices.analytics().logScreen("TimerPresetsActivity");

        final ColorScheme scheme = AppServices.themeManager().colorScheme;

        final MaterialToolbar toolbar = ((TimerPresetsBinding) presetsBinding.getValue()).toolbarBinding.toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        toolbar.setNavigationOnClickListener(new ActionClickListener(0, this));
        toolbar.setBackgroundColor(scheme.backgroundColor);
        final Drawable toolbarIcon = toolbar.getNavigationIcon();
        if (toolbarIcon != null) {
            // Tints the back arrow with the scheme's text color; getNavigationIcon can return
            // null, hence the check.
            toolbarIcon.setColorFilter(new PorterDuffColorFilter(scheme.textColor, PorterDuff.Mode.SRC_IN));
        }
        final TextView toolbarTitle = ((TimerPresetsBinding) presetsBinding.getValue()).toolbarBinding.title;
        toolbarTitle.setText(R.string.activity_timer_presets_presets_list);
        toolbarTitle.setTextColor(scheme.textColor);

        // Lets the toolbar react to system bar insets, which matter because content now extends
        // behind the bars.
        ViewCompat.setOnApplyWindowInsetsListener(((TimerPresetsBinding) presetsBinding.getValue()).toolbarBinding.toolbar, new ToolbarInsetsListener(0));

        final RecyclerView recyclerView = ((TimerPresetsBinding) presetsBinding.getValue()).recycler;
        recyclerView.setLayoutManager(new SnappingLinearLayoutManager(1));

        final ThemeManager colorSchemes = AppServices.themeManager();

        // Each handler is tied to this activity and carries the name and signature of the activity
        // method it invokes for preset click, long click or add.
        recyclerView.setAdapter(new ClockListAdapter(
                presetList,
                colorSchemes,
                new TimerAlarmActionHandler(1, this, TimerPresetsActivity.class, "onPresetClick", "onPresetClick(Lcom/nordevo/stopwatch/timer/data/TimerPreset;)V", 0, 0),
                new TimerAlarmActionHandler(1, this, TimerPresetsActivity.class, "onPresetLongClick", "onPresetLongClick(Lcom/nordevo/stopwatch/timer/data/TimerPreset;)V", 0, 1),
                new PresetActionFunction(0, this, TimerPresetsActivity.class, "onAddClick", "onAddClick()V", 0, 0)
        ));

        // Registered before the list is filled and cleared again in onDestroy.
        presetStore.saveCallback = new PresetsInitializer(this, 3);
        // The list starts with whatever presets the store holds at this point.
        presetList.setItems(presetStore.presets);

        // Lets the window paint the system bar backgrounds itself.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The window background uses the scheme color, so any area not covered by content matches
        // the theme.
        getWindow().setBackgroundDrawable(new ColorDrawable(scheme.backgroundColor));
    }

    @Override
    public final void onDestroy() {
        // The store outlives this screen; the next screen sets its own callback in onCreate.
        presetStore.saveCallback = null;
        super.onDestroy();
    }
}
