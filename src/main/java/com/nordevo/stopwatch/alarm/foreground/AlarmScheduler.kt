/*
 * Turns alarm times into exact AlarmManager wake-ups that deliver TRIGGER_ALARM to
 * AlarmBroadcastReceiver, and removes them again. Each trigger PendingIntent for an alarm uses
 * request code 939133712 plus its id, so setAlarm, cancelAlarm and any later setAlarm all address
 * the same pending trigger. dismissAlarm reads the alarm from the repository; a repeating alarm
 * gets its next occurrence through scheduleNextOccurrence, and any other alarm is cancelled and
 * deactivated.
 */
package com.nordevo.stopwatch.alarm.foreground

import android.app.AlarmManager
import android.content.Context
import android.widget.Toast
import com.nordevo.stopwatch.R
import alarm.AlarmData
import services.AppServices
import java.util.Calendar

/**
 * Schedule and dismiss alarms using AlarmManager.
 */
class AlarmScheduler internal constructor(
    val context: Context
) {
    val alarmManager: AlarmManager = context
        .getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun cancelAlarm(alarmId: Int) {
        // This request code must match setAlarm's, or cancel will not find the scheduled
        // PendingIntent.
        // It holds the alarm id, so that each alarm keeps its own trigger.
        val pendingAlarmIntent = AlarmPendingIntents.create(context, AlarmBroadcastReceiver.AlarmAction.TRIGGER_ALARM,
             alarmId, 939133712 + alarmId)
        alarmManager.cancel(pendingAlarmIntent)
    }

    fun dismissAlarm(alarmId: Int) {
        // An id that is not in the repository, such as -1, leaves everything unchanged.
        val alarm = AppServices.alarmRepository().findAlarm(alarmId) ?: return
        if (alarm.repeat) {
            // Today's alarm time has usually passed by the time the alarm is dismissed, so the
            // search for the next occurrence starts from a later day.
            scheduleNextOccurrence(alarm, false)
        } else {
            cancelAlarm(alarmId)
            // Disable the alarm so it can be manually reenabled.
            alarm.active = false
            AppServices.alarmRepository().save()
        }
    }

    /**
     * Schedules [alarm] for the next day that matches the [alarm].days.
     */
    fun scheduleNextOccurrence(
        alarm: AlarmData,
        showToast: Boolean
    ) {

        val nextOccurrence = Calendar.getInstance()
        nextOccurrence.timeInMillis = System.currentTimeMillis()

        // The search starts from today at the alarm's hour and minute, with seconds and
        // milliseconds set to zero; if that moment has already passed, it starts from tomorrow.
        nextOccurrence[Calendar.HOUR_OF_DAY] = alarm.hour
        nextOccurrence[Calendar.MINUTE] = alarm.minute
        nextOccurrence[Calendar.SECOND] = 0
        nextOccurrence[Calendar.MILLISECOND] = 0

        if (nextOccurrence.timeInMillis < System.currentTimeMillis()) {
            nextOccurrence.add(Calendar.DATE, 1)
        }

        val days = alarm.days
        var counter = 0

        // Walks forward one day at a time until the weekday is one set in days. Example: it is
        // Wednesday 08:00 and the alarm is set for 07:30 on Monday and Friday; today's 07:30 has
        // passed, so Thursday 07:30 is tried, Thursday is not set, and Friday 07:30 is chosen.
        while (true) {
            val dayOfWeek = nextOccurrence[Calendar.DAY_OF_WEEK]
            val dayOfAlarm = when (dayOfWeek) {
                Calendar.SUNDAY -> days.sunday
                Calendar.MONDAY -> days.monday
                Calendar.TUESDAY -> days.tuesday
                Calendar.WEDNESDAY -> days.wednesday
                Calendar.THURSDAY -> days.thursday
                Calendar.FRIDAY -> days.friday
                Calendar.SATURDAY -> days.saturday
                else -> false
            }
            if (dayOfAlarm) {
                break
            } else {
                nextOccurrence.add(Calendar.DATE, 1)
            }
            // The counter bounds the loop: if no weekday is set, it stops after ten added days and
            // schedules that day anyway.
            counter++
            if (counter > 9) {
                break
            }
        }

        val nextOccurrenceInMillis = nextOccurrence.timeInMillis
        setAlarm(alarm.alarmId, nextOccurrenceInMillis, showToast)
    }

    fun setAlarm(alarmId: Int, timeInMillis: Long, showToast: Boolean) {
        val pendingAlarmIntent = AlarmPendingIntents.create(context, AlarmBroadcastReceiver.AlarmAction.TRIGGER_ALARM,
            alarmId, 939133712 + alarmId)

        if (showToast) {
            // Time left until the alarm, split into days, hours and minutes.
            val duration = timeInMillis - System.currentTimeMillis() + 200
            val days = (duration - duration % 86400000) / 86400000
            val hours = (duration - duration % 3600000) % 86400000 / 3600000
            val minutes = (duration - duration % 60000) % 3600000 / 60000
            val toastText = StringBuilder()

            if (days != 0L) {
                toastText.append(days.toString()).append(context.getString(R.string.toast_day)).append(" ")
            }
            if (hours != 0L) {
                toastText.append(hours.toString()).append(context.getString(R.string.toast_hour)).append(" ")
            }
            if (minutes != 0L) {
                toastText.append(minutes.toString()).append(context.getString(R.string.toast_minute)).append(" ")
            }
            if (days == 0L && hours == 0L && minutes == 0L) {
                toastText.append("1").append(context.getString(R.string.toast_minute)).append(" ")
            }
            toastText.append(context.getString(R.string.toast_do_until_alarm))

            Toast.makeText(context, toastText.toString(), Toast.LENGTH_LONG).show()
        }
        // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the wall-clock time and wakes the
        // device, even in Doze.
        alarmManager.cancel(pendingAlarmIntent)
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingAlarmIntent)
    }
}
