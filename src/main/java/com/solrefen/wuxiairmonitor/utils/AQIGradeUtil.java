package com.solrefen.wuxiairmonitor.utils;

import android.content.Context;

import com.solrefen.wuxiairmonitor.R;

/**
 * Colours and suggestions for the AQI grades 1 (good) to 6 (severe).
 */
public class AQIGradeUtil {

	/**
	 * The label colour of a grade; any grade outside 1 to 6 gets the no-data grey.
	 */
	public static int getStationColorByGrade(int grade) {
		switch (grade) {
		case 1:
			return 0xFF00B050;
		case 2:
			return 0xFFE0C000;
		case 3:
			return 0xFFFF7E00;
		case 4:
			return 0xFFFF0000;
		case 5:
			return 0xFF99004C;
		case 6:
			return 0xFF7E0023;
		default:
			return 0xFF999999;
		}
	}

	/**
	 * The health suggestion of a grade from R.array.suggestion_array; empty outside 1 to 6.
	 */
	public static String getSuggestionByGrade(int grade, Context context) {
		String[] suggestions = context.getResources().getStringArray(R.array.suggestion_array);
		if (grade < 1 || grade > suggestions.length) {
			return "";
		}
		return suggestions[grade - 1];
	}
}
