package com.norlaro.android.windcalendar.utils.common;

public class TemperatureFormatter {

	/** "23℃" -> "23": the number alone, the unit is shown once beside it. */
	public static String format(String temperature) {
		return temperature.replace("℃", "");
	}
}
