/*
 * Builds the PendingIntent that broadcasts an alarm action and alarm id to AlarmBroadcastReceiver,
 * using the application context.
 */
package com.nordevo.stopwatch.alarm.foreground;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public abstract class AlarmPendingIntents {

	public static PendingIntent create(Context context, AlarmBroadcastReceiver.AlarmAction intentAction, int alarmId, int requestCode) {
		Context applicationContext = context.getApplicationContext();

		Intent intent = new Intent(applicationContext, AlarmBroadcastReceiver.class);
		intent.setAction(intentAction.getValue());
		intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
		intent.putExtra("alarm_id", alarmId);
		// The same request code and action reuse one PendingIntent, and the latest call overwrites
		// its alarm_id extra.
		return PendingIntent.getBroadcast(applicationContext, requestCode, intent,
			PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	}

}
