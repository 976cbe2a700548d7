/*
 * Holds one alarm's settings as a mutable value object whose equality, hash and text form cover
 * all ten fields; only the id and label colour are fixed after construction.
 */
package alarm;

import days.DaysOfWeekAlarmData;

import java.util.Objects;

import ringtone.RingtoneChoice;

final public class AlarmData {
	/**
	 * No argument is checked, but hashCode dereferences days and label, so those must be non-null
	 * before the object is hashed.
	 */
	public AlarmData(int id, int hour, int minute, DaysOfWeekAlarmData days, RingtoneChoice ringtone, boolean isVibrate, boolean isRepeat, boolean isActive, String label, int labelColor) {
		this.alarmId = id;
		this.hour = hour;
		this.minute = minute;
		this.days = days;
		this.ringtone = ringtone;
		this.vibrate = isVibrate;
		this.repeat = isRepeat;
		this.active = isActive;
		this.label = label;
		this.labelColor = labelColor;
	}

	public final int alarmId;
	public int hour;
	public int minute;
	public DaysOfWeekAlarmData days;
	public RingtoneChoice ringtone;
	public boolean vibrate;
	public boolean repeat;
	public boolean active;
	public String label;
	public final int labelColor;

	/**
	 * Uses instanceof, so null gives false, and the class is final, so no subclass can break
	 * symmetry; days, ringtone and label go through Objects.equals, which treats two nulls as
	 * equal.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AlarmData)) {
			return false;
		}
		AlarmData alarmData = (AlarmData) other;
		if (this.alarmId != alarmData.alarmId) {
			return false;
		}
		if (this.hour != alarmData.hour) {
			return false;
		}
		if (this.minute != alarmData.minute) {
			return false;
		}
		if (!Objects.equals(this.days, alarmData.days)) {
			return false;
		}
		if (!Objects.equals(this.ringtone, alarmData.ringtone)) {
			return false;
		}
		if (this.vibrate != alarmData.vibrate) {
			return false;
		}
		if (this.repeat != alarmData.repeat) {
			return false;
		}
		if (this.active != alarmData.active) {
			return false;
		}
		if (!Objects.equals(this.label, alarmData.label)) {
			return false;
		}
		if (this.labelColor != alarmData.labelColor) {
			return false;
		}
		return true;
	}

	/**
	 * Starts from id times 31 and folds each later field in equals' order as (fieldHash + result)
	 * * 31, with a null ringtone counted as 0; changing a mutable field after storing the object
	 * in a hash collection leaves it filed under the old hash.
	 */
	@Override
	public final int hashCode() {
		int result = Integer.hashCode(alarmId) * 31;
		result = (Integer.hashCode(hour) + result) * 31;
		result = (Integer.hashCode(minute) + result) * 31;
		result = (days.hashCode() + result) * 31;
		result = (result + (ringtone == null ? 0 : ringtone.hashCode())) * 31;
		result = (Boolean.hashCode(vibrate) + result) * 31;
		result = (Boolean.hashCode(repeat) + result) * 31;
		result = (Boolean.hashCode(active) + result) * 31;
		result = (label.hashCode() + result) * 31;
		return Integer.hashCode(labelColor) + result;
	}

	/**
	 * Produces text such as AlarmData(id=0, hour=7, minute=0, days=..., ...), with the boolean
	 * fields printed under the labels isVibrate, isRepeat and isActive rather than their field
	 * names.
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("AlarmData(id=");
		sb.append(alarmId);
		sb.append(", hour=");
		sb.append(hour);
		sb.append(", minute=");
		sb.append(minute);
		sb.append(", days=");
		sb.append(days);
		sb.append(", ringtone=");
		sb.append(ringtone);
		sb.append(", isVibrate=");
		sb.append(vibrate);
		sb.append(", isRepeat=");
		sb.append(repeat);
		sb.append(", isActive=");
		sb.append(active);
		sb.append(", label=");
		sb.append(label);
		sb.append(", labelColor=");
		sb.append(labelColor);
		sb.append(")");
		return sb.toString();
	}
}
