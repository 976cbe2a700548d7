package com.nordevo.stopwatch.base;

import services.AppServices;

import alarm.AlarmData;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nordevo.stopwatch.alarm.foreground.AlarmScheduler;

/** App update broadcast receiver. */
public final class AppUpdateBroadcastReceiver extends BroadcastReceiver {

	/**
	 * When this app's own package is replaced, reschedules every active alarm.
	 */
	@Override public void onReceive(Context context, Intent intent) {

		if (intent == null || context == null) {
			return;
		}
		// Sent to this app alone when it has been replaced by a new version.
		if (!Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
			return;
		}

		Iterable<AlarmData> alarms = AppServices.alarmRepository().alarms;
		for (AlarmData alarm : alarms) {
			if (alarm.active) {
				AlarmScheduler alarmScheduler = new AlarmScheduler(context);
				alarmScheduler.scheduleNextOccurrence(alarm, false);
			}
		}
	}

}
