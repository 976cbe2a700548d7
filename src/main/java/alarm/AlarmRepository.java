/*
 * Keeps the in-memory alarm list backed by one JSON string in private SharedPreferences: the
 * constructor loads it, or seeds a single default alarm when nothing is stored, callers read or
 * change entries through findAlarm and alarms, and save writes the whole list back and then
 * notifies the optional listener.
 */
package alarm;

import com.google.gson.Gson;

import alarm.ui.AlarmFragmentSupplier;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.nordevo.stopwatch.R;

import days.DaysOfWeekAlarmData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ringtone.RingtoneChoice;

public final class AlarmRepository {
	public final SharedPreferences prefs;
	public final Gson gson;
	public AlarmFragmentSupplier onChanged;
	public final ArrayList<AlarmData> alarms;

	public AlarmRepository(Context context, Gson gson) {
		this.gson = gson;
		this.prefs = context.getSharedPreferences("alarm_list", Context.MODE_PRIVATE);
		this.alarms = new ArrayList<>();
		// Only a missing key triggers the default, not a stored empty list; the seeded alarm stays
		// in memory until save runs.
		String alarmListJson = this.prefs.getString("alarmList", null);
		if (alarmListJson == null) {
			DaysOfWeekAlarmData daysOfWeekAlarmData = new DaysOfWeekAlarmData();
			Uri ringtoneUri = null;
			RingtoneChoice ringtoneChoice = null;
			Context applicationContext = context.getApplicationContext();
			// Any failure resolving the default ringtone is swallowed, leaving the alarm with a
			// null ringtone.
			try {
				ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(applicationContext, RingtoneManager.TYPE_RINGTONE);
			} catch (Throwable throwable) {
			}
			if (ringtoneUri != null) {
				Ringtone ringtone = RingtoneManager.getRingtone(applicationContext, ringtoneUri);
				if (ringtone != null) {
					String ringtoneTitle = ringtone.getTitle(applicationContext);
					RingtoneChoice choice = new RingtoneChoice();
					choice.title = ringtoneTitle;
					choice.uri = ringtoneUri;
					ringtoneChoice = choice;
				}
			}
			String onboardingLabel = context.getResources().getString(R.string.alarm);
			// Default alarm: id 0, 07:00, vibrate on, not repeating, inactive, labelled with the
			// localized alarm string.
			AlarmData defaultAlarm = new AlarmData(0, 7, 0, daysOfWeekAlarmData, ringtoneChoice, true, false, false, onboardingLabel, -932849);
			this.alarms.add(defaultAlarm);
			return;
		}
		Object parsedArray = this.gson.fromJson(alarmListJson, AlarmData[].class);
		List<AlarmData> alarmList = Arrays.asList((AlarmData[]) parsedArray);
		this.alarms.addAll(alarmList);
	}

	public final AlarmData findAlarm(int alarmId) {
		// Negative ids never match; otherwise a linear scan returns the first alarm with that id,
		// or null if none has it.
		if (alarmId < 0) {
			return null;
		}
		for (AlarmData alarm : this.alarms) {
			if (alarm.alarmId == alarmId) {
				return alarm;
			}
		}
		return null;
	}

	public final void save() {
		String alarmListJson = this.gson.toJson(this.alarms.toArray());
		SharedPreferences prefs = this.prefs;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("alarmList", alarmListJson);
		// commit writes synchronously, before the listener is notified.
		editor.commit();
		AlarmFragmentSupplier supplier = this.onChanged;
		if (supplier != null) {
			supplier.onAlarmListSaved();
		}
	}
}
