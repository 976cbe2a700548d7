/*
 * Shows the configuration screen for a clock widget, with a live preview of dial and hands.
 * onCreate sets RESULT_CANCELED and reads the widget id from the intent, finishing if it is
 * invalid. It then wires the toolbar back and save actions, the preview at a fixed time, the skin
 * buttons, three option rows and a WidgetConfigPanel. The style fields and colorScheme are the
 * shared state. applyThemeColors paints every control from colorScheme and ends by calling
 * updateDial. updateDial rebuilds the preview from those fields and from the three checkboxes.
 */
package com.nordevo.stopwatch.widget.clock;

import app.actions.ActivityBindingFactory;
import actions.ToolbarInsetsListener;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import base.BaseActivity;

import border.DefaultBorder;

import androidx.activity.EdgeToEdge;

import callback.ActivityCallback;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;
import com.google.android.material.appbar.MaterialToolbar;

import widget.clock.config.ConfigActivityHolder;
import widget.clock.config.SaveClickListener;
import widget.clock.config.ToggleClickListener;
import widget.clock.config.WidgetConfigPanel;

import databinding.ClockWidgetConfigureBinding;

import app.ui.dial.DialSize;

import shadow.ShadowBorderRenderer;

import kotlin.NoWhenBranchMatchedException;

import app.clockface.FaceStyle;


import clock.hands.HandStyle;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import layers.BorderlessLayer;

import kotlin.LazyKt;

import services.AppServices;

import background.DialBackground;
import border.BorderSkinType;

import theme.ColorScheme;

import util.ResourceUtils;

public final class ClockWidgetConfigureActivity extends BaseActivity
{
    /**
     * The binding is built on the first getBinding call and cached. Mode NONE does no
     * synchronization, so it must be used from one thread only, here the UI thread.
     */
    public final Lazy bindingLazy = LazyKt.lazy(
      LazyThreadSafetyMode.NONE,
      new ActivityBindingFactory(this, 1)
    );

    /**
     * Filled in onCreate from EXTRA_APPWIDGET_ID, or INVALID_APPWIDGET_ID when the intent or its
     * extras are missing.
     */
    public int widgetId;

    /**
     * These four defaults drive the first preview and are handed to WidgetConfigPanel as its
     * starting values.
     */
    public FaceStyle dialSkin = FaceStyle.TWELVE;
    public HandStyle handStyle = HandStyle.SLIM;
    public DialSize dialSize = DialSize.SMALL;
    public BorderSkinType borderSkin = BorderSkinType.WITH_SHADOW;

    /**
     * The reference is final; applyThemeColors and updateDial read the colors from this one
     * object.
     */
    public final ColorScheme colorScheme = new ColorScheme(
      -13877680,
      -13877680,
      -4179669,
      -1249039,
      -13877680,
      -13877680
    );

    /**
     * Every call returns the same cached binding, so repeated calls are cheap.
     */
    public final ClockWidgetConfigureBinding getBinding()
    {
        return (ClockWidgetConfigureBinding) bindingLazy.getValue();
    }

    /**
     * Paints the toolbar, window and every control of the screen from colorScheme, then repaints
     * the preview. It must run after the toolbar menu is inflated, because it looks up
     * menu_item_save and calls getIcon on the result without a null check.
     */
    public final void applyThemeColors()
    {
        ClockWidgetConfigureBinding binding = getBinding();
        
        MaterialToolbar toolbar = getBinding().toolbarLayout.toolbar;
        
        ColorScheme colorScheme = this.colorScheme;
        
        toolbar.setBackgroundColor(colorScheme.backgroundColor);
        
        Drawable navigationIcon = toolbar.getNavigationIcon();
        
        // A toolbar may have no navigation icon, so the tint is skipped when it is null.
        if (navigationIcon != null)
            navigationIcon.setColorFilter(
              new PorterDuffColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN)
            );
        
        Drawable saveIcon = toolbar.getMenu().findItem(R.id.menu_item_save).getIcon();
        
        if (saveIcon != null)
            saveIcon.setColorFilter(
              new PorterDuffColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN)
            );
        
        getBinding().toolbarLayout.title.setTextColor(colorScheme.textColor);
        
        Window window = getWindow();
        
        // This flag lets the window draw the system bar backgrounds, so the color set below shows
        // behind the edge-to-edge bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        
        window.setBackgroundDrawable(new ColorDrawable(this.colorScheme.backgroundColor));
        
        binding.clockHands.setColorScheme(this.colorScheme);
        binding.clockDial.setColorScheme(this.colorScheme);
        binding.colorPickerButtons.setColorScheme(this.colorScheme);
        
        binding.dialSkinButton.setColorScheme(this.colorScheme);
        binding.handsSkinButton.setColorScheme(this.colorScheme);
        binding.handsCoverSkinButton.setColorScheme(this.colorScheme);
        binding.borderSkinButton.setColorScheme(this.colorScheme);
        binding.skinChooser.setColorScheme(this.colorScheme);
        
        binding.skinChooserTitle.setTextColor(this.colorScheme.textColor);
        
        binding.firstDivider.setBackgroundColor(this.colorScheme.textColor);
        
        binding.borderTitle.setTextColor(this.colorScheme.textColor);
        
        binding.borderCheckBox.setTextColor(this.colorScheme.textColor);
        
        binding.borderCheckBox.setButtonTintList(ColorStateList.valueOf(this.colorScheme.textColor));
        
        binding.secondDivider.setBackgroundColor(this.colorScheme.textColor);
        
        binding.handsTitle.setTextColor(this.colorScheme.textColor);
        
        binding.handsDescription.setTextColor(this.colorScheme.textColor);
        
        binding.handsCheckBox.setTextColor(this.colorScheme.textColor);
        
        binding.handsCheckBox.setButtonTintList(ColorStateList.valueOf(this.colorScheme.textColor));
        
        binding.thirdDivider.setBackgroundColor(this.colorScheme.textColor);
        
        binding.dialTitle.setTextColor(this.colorScheme.textColor);
        
        binding.dialCheckBox.setTextColor(this.colorScheme.textColor);
        
        binding.dialCheckBox.setButtonTintList(ColorStateList.valueOf(this.colorScheme.textColor));
        
        // Called last, so the preview is rebuilt with the colors just applied.
        this.updateDial();
    }

    /**
     * Rebuilds the dial preview from borderSkin, dialSkin, handStyle, dialSize, the three
     * checkboxes and colorScheme. It creates a new background layer on every call, sizes it to the
     * view, redraws, then reapplies the dial and hand skins.
     */
    public final void updateDial()
    {
        ClockWidgetConfigureBinding binding = getBinding();
        
        boolean backgroundBorderColorEnabled = false;
        
        // The border color picker is enabled only when both conditions hold. For example, a
        // checked box with NO_BORDER leaves it disabled.
        if (binding.borderCheckBox.isChecked() && this.borderSkin != BorderSkinType.NO_BORDER)
            backgroundBorderColorEnabled = true;
        
        binding.colorPickerButtons.setBorderColorEnabled(backgroundBorderColorEnabled);
        
        BorderSkinType borderSkinType = this.borderSkin;
        
        ClockDialView dialView = binding.clockDial;
        
        Intrinsics.checkNotNullParameter(borderSkinType, "borderSkinType");
        
        ColorScheme colorScheme = this.colorScheme;
        
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        
        DialBackground newBackgroundLayer = null;
        
        // Each border style maps to its own background layer implementation. Any enum value
        // without a case throws NoWhenBranchMatchedException.
        switch (borderSkinType)
        {
            case DEFAULT:
                newBackgroundLayer = new DefaultBorder();
                break;
            
            case WITH_SHADOW:
                newBackgroundLayer = new ShadowBorderRenderer();
                break;
            
            case NO_BORDER:
                newBackgroundLayer = new BorderlessLayer(20);
                break;
            
            default:
                throw new NoWhenBranchMatchedException();
        }
        
        dialView.backgroundLayer = newBackgroundLayer;
        // The colors are applied to the new layer right after it replaces the old one, so it never
        // draws with its own defaults.
        newBackgroundLayer.setColors(colorScheme);
        
        DialBackground bLayer = dialView.backgroundLayer;
        
        // The layer gets the view's inner size. For example, a 300 px wide view with 16 px padding
        // on each side gives a width of 268.
        if (bLayer != null) bLayer.setSize(
          dialView.getWidth() - dialView.getPaddingLeft() - dialView.getPaddingRight(),
          dialView.getHeight() - dialView.getPaddingTop() - dialView.getPaddingBottom()
        );
        
        // Forces a redraw, because assigning the field directly does not trigger one.
        dialView.invalidate();
        
        dialView.setDialSkin(this.dialSkin, binding.dialCheckBox.isChecked(), colorScheme);
        
        // The third argument is always true here; the fourth follows the hands checkbox.
        binding.clockHands.applySkins(
          this.handStyle,
          this.dialSize,
          true,
          binding.handsCheckBox.isChecked(),
          this.colorScheme
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Edge-to-edge is enabled before super.onCreate and before the content view is set.
        EdgeToEdge.enable(this);
        
        super.onCreate(savedInstanceState);
        
        AppServices.analytics().logScreen("ClockWidgetConfigureActivity");
        
        // Set first, so leaving the screen by any path other than the one that sets a new result
        // reports cancellation to the widget host.
        setResult(RESULT_CANCELED);

        this.setContentView(getBinding().root);

        MaterialToolbar toolbar = this.getBinding().toolbarLayout.toolbar;

        ToolbarInsetsListener listener = new ToolbarInsetsListener(5);

        ViewCompat.setOnApplyWindowInsetsListener(toolbar, listener);

        Intent intent = this.getIntent();

        int appWidgetId;
        if (intent != null) {
           Bundle extras = intent.getExtras();
           if (extras != null) {
              appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
           } else {
              appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
           }
        } else {
           appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        }

        this.widgetId = appWidgetId;

        // finish() does not return from onCreate, so the rest of the setup below still runs for an
        // invalid id.
        if (this.widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
           this.finish();
        }

        MaterialToolbar toolbarView = this.getBinding().toolbarLayout.toolbar;
        
        toolbarView.inflateMenu(R.menu.toolbar_new_timer);
        toolbarView.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        // The same listener class handles back navigation (argument 0) and the save item (argument
        // 1).
        toolbarView.setNavigationOnClickListener(new SaveClickListener(this, 0));
        
        this.getBinding().toolbarLayout.title.setText(R.string.title_clock_widget_config);
        
        // The save item's view exists only because the menu was inflated above.
        // checkNotNullExpressionValue throws if it is missing.
        View menuItem = this.getBinding().toolbarLayout.toolbar.findViewById(R.id.menu_item_save);
        
        Intrinsics.checkNotNullExpressionValue(menuItem, "findViewById(...)");
        
        menuItem.setOnClickListener(new SaveClickListener(this, 1 ));
        
        ClockWidgetConfigureBinding binding = this.getBinding();
        
        binding.clockHands.setMode(ClockHandsView.ClockHandsMode.PLAY);
        // The preview shows a fixed time: 9·3,600,000 + 5·60,000 + 24,600 = 32,724,600 ms, that is
        // 9:05:24.6.
        binding.clockHands.setCurrentMillis(9 * 3600000 + 5 * 60000 + 24600);
        
        // Unlike updateDial, this first setting ignores borderCheckBox. The updateDial call at the
        // end of applyThemeColors recomputes it.
        boolean backgroundBorderColorEnabled = this.borderSkin != BorderSkinType.NO_BORDER;
        
        binding.colorPickerButtons.setBorderColorEnabled(backgroundBorderColorEnabled);
        
        binding.colorPickerButtons.setColorPickedCallbacks(new ActivityCallback(13, this));
        
        Drawable dialIcon = ResourceUtils.getDrawable(this, R.drawable.ic_baseline_access_time_24);
        
        binding.dialSkinButton.setIcon(dialIcon);
        
        Drawable handsIcon = ResourceUtils.getDrawable(this, R.drawable.ic_hand_long);
        
        binding.handsSkinButton.setIcon(handsIcon);
        
        Drawable handsCoverIcon = ResourceUtils.getDrawable(this, R.drawable.ic_hands_cover_circle);
        
        binding.handsCoverSkinButton.setIcon(handsCoverIcon);
        
        Drawable borderIcon = ResourceUtils.getDrawable(this, R.drawable.ic_border_dotted);
        
        binding.borderSkinButton.setIcon(borderIcon);
        
        // Each of the three option rows gets a ToggleClickListener with its own index and access
        // to the binding and the activity.
        binding.firstOption.setOnClickListener(new ToggleClickListener(binding, this, 0));
        binding.secondOption.setOnClickListener(new ToggleClickListener(binding, this, 1));
        binding.thirdOption.setOnClickListener(new ToggleClickListener(binding, this, 2));
        
        // The panel is not kept in a field. It receives the chooser views, the current style
        // values and a holder wrapping this activity.
        new WidgetConfigPanel(
          binding.colorPickerButtons, binding.dialSkinButton, binding.handsSkinButton,
          binding.handsCoverSkinButton, binding.borderSkinButton, binding.skinChooser,
          binding.skinChooserTitle,
          this.dialSkin, this.handStyle, this.dialSize, this.borderSkin,
          new ConfigActivityHolder(this)
        );
        
        // Runs last, after the menu is inflated and all views are set up, which applyThemeColors
        // and its updateDial call need.
        this.applyThemeColors();
    }
}
