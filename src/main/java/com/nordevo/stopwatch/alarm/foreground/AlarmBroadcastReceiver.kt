/*
 * Routes alarm broadcasts by their action string. A trigger starts the ringing foreground service
 * or, below Android 10 with a locked screen, the lock screen activity. Snooze, dismiss and
 * dismiss-and-open act on the ringing service and on AlarmScheduler. Every branch reads the alarm
 * id from the "alarm_id" extra, and an action that matches none of the four values has no effect.
 */
package com.nordevo.stopwatch.alarm.foreground

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.nordevo.stopwatch.MainActivity
import com.nordevo.stopwatch.alarm.AlarmLockScreenActivity
import util.ResourceUtils

/**
 * Receives the PendingIntent when an alarm triggers and handles actions from
 * the alarm notification.
 */
class AlarmBroadcastReceiver : BroadcastReceiver() {
    /**
     * These values are the intent actions that onReceive compares against; AlarmScheduler and
     * AlarmForegroundService pass the enum to AlarmPendingIntents.create when building
     * PendingIntents.
     */
    enum class AlarmAction(val value: String) {
        TRIGGER_ALARM("com.nordevo.stopwatch.alarm_action_trigger_alarm"),
        SNOOZE_ALARM("com.nordevo.stopwatch.alarm_action_snooze_alarm"),
        DISMISS_ALARM("com.nordevo.stopwatch.alarm_action_dismiss_alarm"),
        DISMISS_ALARM_AND_OPEN_ALARMS_FRAGMENT("com.nordevo.stopwatch.alarm_action_dismiss_alarm_and_open_alarms_fragment");
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        context ?: return
        // -1 marks a missing extra; only the trigger branch rejects it, while the other branches
        // pass it on unchanged.
        val alarmId = intent.getIntExtra("alarm_id", -1)
        when (intent.action) {
            AlarmAction.TRIGGER_ALARM.value -> {
                if (alarmId == -1) return
                // From Android 10 the service always starts, and it chooses between a full-screen
                // intent and a plain notification by itself, based on keyguard state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val i = Intent(context, AlarmForegroundService::class.java).apply {
                        putExtra("alarm_id", alarmId)
                    }
                    ResourceUtils.startService(context, i)
                } else {
                    val keyguardManager = context.getSystemService(
                        Context.KEYGUARD_SERVICE) as KeyguardManager
                    if (keyguardManager.isKeyguardLocked) {
                        // Below Android 10, a locked keyguard shows the lock screen activity
                        // instead of the notification.
                        val i = Intent(context, AlarmLockScreenActivity::class.java).apply {
                            putExtra("alarm_id", alarmId)
                            // NEW_TASK is required to start an activity from a receiver's context,
                            // which is not an Activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(i)
                    } else {
                        val i = Intent(context, AlarmForegroundService::class.java).apply {
                            putExtra("alarm_id", alarmId)
                        }
                        ResourceUtils.startService(context, i)
                    }
                }
            }
            AlarmAction.SNOOZE_ALARM.value -> {
                AlarmScheduler(context).apply {
                    // Schedules a new trigger ten minutes (600,000 ms) from now without a toast;
                    // setAlarm uses the same request code for each id, so this replaces any
                    // trigger still pending for this alarm.
                    setAlarm(alarmId, System.currentTimeMillis() + 600_000L, false)
                }
            }
            AlarmAction.DISMISS_ALARM.value -> {
                // Stopping the service ends the ringtone and removes the ongoing notification in
                // its onDestroy; dismissAlarm then schedules the next repeat or deactivates a
                // one-shot alarm.
                context.stopService(Intent(context, AlarmForegroundService::class.java))
                AlarmScheduler(context).apply {
                    dismissAlarm(alarmId)
                }
            }
            AlarmAction.DISMISS_ALARM_AND_OPEN_ALARMS_FRAGMENT.value -> {
                context.stopService(Intent(context, AlarmForegroundService::class.java))
                AlarmScheduler(context).apply {
                    dismissAlarm(alarmId)
                }
                val i = Intent(context, MainActivity::class.java).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    action = Intent.ACTION_MAIN
                    putExtra("open_alarms_fragment", true)
                    // CLEAR_TOP removes any activities above an existing MainActivity in its task
                    // instead of stacking a new one, and NEW_TASK is needed for the same reason as
                    // in the trigger branch.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(i)
            }
        }
    }
}
