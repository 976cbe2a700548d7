/*
 * After device boot, reschedules the next occurrence of every active stored alarm and, if any
 * clock widget is placed, starts the clock widget service in the foreground. A null context or
 * intent, or any other action, is ignored.
 */
package com.nordevo.stopwatch.base;

import services.AppServices;

import alarm.AlarmData;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.nordevo.stopwatch.alarm.foreground.AlarmScheduler;
import com.nordevo.stopwatch.widget.clock.ClockAndroidWidgetProvider;
import com.nordevo.stopwatch.widget.clock.ClockWidgetService;

import androidx.core.content.ContextCompat;

/** Device boot complete broadcast receiver. */
public final class BootCompleteReceiver extends BroadcastReceiver {

	@Override public void onReceive(Context context, Intent intent) {

		if (intent == null || context == null) {
			return;
		}
		if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			return;
		}

		// Alarms.
		Iterable<AlarmData> alarms = AppServices.alarmRepository().alarms;
		for (AlarmData alarm : alarms) {
			if (alarm.active) {
				AlarmScheduler alarmScheduler = new AlarmScheduler(context);
				alarmScheduler.scheduleNextOccurrence(alarm, false);
			}
		}

		// Clock widget.
		AppWidgetManager instance = AppWidgetManager.getInstance(context);
		ComponentName componentName = new ComponentName(context, ClockAndroidWidgetProvider.class);
		int[] appWidgetIds = instance.getAppWidgetIds(componentName);
		// When no widget of this provider is placed the array is empty, so the service is not
		// started.
		if (appWidgetIds.length != 0) {
			// On Android 8.0 and later, a service started this way must call startForeground
			// shortly after it starts.
			ContextCompat.startForegroundService(context, new Intent(context, ClockWidgetService.class));
		}
	}

}
