/*
 * Converts the seven weekday flags of the days type to and from a seven-character JSON string, one
 * 't' or 'f' per day, Monday first.
 */
package alarm;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import days.DaysOfWeekAlarmData;

import java.lang.reflect.Type;

final public class DaysJsonAdapter implements JsonSerializer, JsonDeserializer {
	/**
	 * Maps true to 't' and false to 'f', the only characters serialize emits.
	 */
	public static char encodeFlag(boolean flag) {
		return flag ? 't' : 'f';
	}

	// Encodes the seven day flags as a string of 't'/'f' characters.
	@Override
	public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		DaysOfWeekAlarmData daysOfWeek = (DaysOfWeekAlarmData) src;
		StringBuilder daysString = new StringBuilder();
		// Order is Monday through Sunday; for example, Monday and Friday set gives "tffftff".
		char[] charArr = {encodeFlag(daysOfWeek.monday), encodeFlag(daysOfWeek.tuesday), encodeFlag(daysOfWeek.wednesday), encodeFlag(daysOfWeek.thursday), encodeFlag(daysOfWeek.friday), encodeFlag(daysOfWeek.saturday), encodeFlag(daysOfWeek.sunday)};
		for (int i = 0; i < 7; i++) {
			daysString.append(charArr[i]);
		}
		String daysString2 = daysString.toString();
		return new JsonPrimitive(daysString2);
	}

	/**
	 * Reads the string by position in the same Monday-first order; any character other than 't'
	 * becomes false, and a string shorter than seven characters makes charAt throw
	 * StringIndexOutOfBoundsException.
	 */
	@Override
	public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		DaysOfWeekAlarmData daysOfWeek = new DaysOfWeekAlarmData();
		String daysString = json.getAsString();
		daysOfWeek.monday = daysString.charAt(0) == 't';
		daysOfWeek.tuesday = daysString.charAt(1) == 't';
		daysOfWeek.wednesday = daysString.charAt(2) == 't';
		daysOfWeek.thursday = daysString.charAt(3) == 't';
		daysOfWeek.friday = daysString.charAt(4) == 't';
		daysOfWeek.saturday = daysString.charAt(5) == 't';
		daysOfWeek.sunday = daysString.charAt(6) == 't';
		return daysOfWeek;
	}
}
