package alarm;

import E0.l_2;

import Z3.j_2;
import Z3.k_2;
import Z3.o_2;
import Z3.p_2;

import days.DaysOfWeekAlarmData;

import java.lang.reflect.Type;

/**
 * Stores the seven day flags as a string in day order. For example, only the first and seventh
 * days set gives "tffffft".
 */
final public class DaysJsonAdapter implements j_2, p_2 {
	public static char encodeFlag(boolean flag) {
		return flag ? 't' : 'f';
	}

	// Encodes the seven day flags as a string of 't'/'f' characters.
	@Override
	public final o_2 a(Object src, Type typeOfSrc) {
		DaysOfWeekAlarmData daysOfWeek = (DaysOfWeekAlarmData) src;
		StringBuilder daysString = new StringBuilder();
		char[] charArr = {encodeFlag(daysOfWeek.firstDay), encodeFlag(daysOfWeek.secondDay), encodeFlag(daysOfWeek.thirdDay), encodeFlag(daysOfWeek.fourthDay), encodeFlag(daysOfWeek.fifthDay), encodeFlag(daysOfWeek.sixthDay), encodeFlag(daysOfWeek.seventhDay)};
		for (int i = 0; i < 7; i++) {
			daysString.append(charArr[i]);
		}
		String daysString2 = daysString.toString();
		return new o_2(daysString2);
	}

	@Override
	public final Object b(k_2 json, Type typeOfT, l_2 context) {
		DaysOfWeekAlarmData daysOfWeek = new DaysOfWeekAlarmData();
		String daysString = json.b();
		daysOfWeek.firstDay = daysString.charAt(0) == 't';
		daysOfWeek.secondDay = daysString.charAt(1) == 't';
		daysOfWeek.thirdDay = daysString.charAt(2) == 't';
		daysOfWeek.fourthDay = daysString.charAt(3) == 't';
		daysOfWeek.fifthDay = daysString.charAt(4) == 't';
		daysOfWeek.sixthDay = daysString.charAt(5) == 't';
		daysOfWeek.seventhDay = daysString.charAt(6) == 't';
		return daysOfWeek;
	}
}
