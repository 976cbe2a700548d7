/*
 * Receives the broadcasts for the clock home-screen widget. Options-changed, restored, enabled and
 * update broadcasts each start ClockWidgetService as a foreground service. Any action other than
 * options-changed then goes to the AppWidgetProvider base dispatch. For options-changed the
 * provider computes a pixel size from the widget's min width and max height and stores it in a
 * SharedPreferences file of its own for each widget. onUpdate, onEnabled and onDisabled do nothing
 * beyond the null checks.
 */
package com.nordevo.stopwatch.widget.clock;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import util.ResourceUtils;

/**
 * Implementation of App Widget functionality.
 */
public final class ClockAndroidWidgetProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // These Kotlin intrinsics throw if the framework passes null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Start the widget service when widgets are enabled, updated or restored
        String action = intent.getAction();
        // A broadcast with no action starts no service and falls through to the base class below.
        if (action != null) {
            switch (action) {
                case AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED,
                     AppWidgetManager.ACTION_APPWIDGET_RESTORED,
                     AppWidgetManager.ACTION_APPWIDGET_ENABLED,
                     AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                    ResourceUtils.startForegroundService(context,
                            new Intent(context, ClockWidgetService.class));
                }
                default -> {
                }
            }
        }

        // Only options-changed is handled here. Every other action uses the base dispatch, while
        // options-changed never reaches it, so onAppWidgetOptionsChanged is not called.
        if (!Intrinsics.areEqual(intent.getAction(), AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)) {
            super.onReceive(context, intent);
            return;
        }

        Bundle extras = intent.getExtras();
        int appWidgetId;
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        } else {
            appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        }

        // The invalid id is also used when no id extra is present. Nothing is stored in that case.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return;
        }

        if (Intrinsics.areEqual(intent.getAction(), AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)) {
            Bundle extras2 = intent.getExtras();
            if (extras2 != null) {
                Bundle options = extras2.getBundle(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS);
                if (options != null) {
                    int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
                    int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);

                    // The smaller of the two dp values is scaled to pixels. For example, minWidth
                    // 110 and maxHeight 150 at density 2.0 give 220.0, which is stored as 220. The
                    // (int) cast truncates any fraction.
                    float sizePx = Math.min(minWidth, maxHeight) * context.getResources().getDisplayMetrics().density;

                    SharedPreferences sp =
                            context.getSharedPreferences("clock_widget_params_" + appWidgetId, Context.MODE_PRIVATE);
                    Intrinsics.checkNotNull(sp);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("size", (int) sizePx);
                    // commit writes synchronously; its boolean result is not checked.
                    editor.commit();
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // The widget draws nothing here; updates only pass the null checks.
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

}
