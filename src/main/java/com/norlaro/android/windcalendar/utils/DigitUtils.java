/*
 * Pulls the first signed integer out of free text with a regex.
 */
package com.norlaro.android.windcalendar.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DigitUtils {

	private static final Pattern NUMBER = Pattern.compile("-?\\d+");

	/** "-3℃" -> -3; 0 when the text holds no number. */
	public static int extractFirstNumber(String text) {
		Matcher m = NUMBER.matcher(text);
		// A match too large for int makes parseInt throw NumberFormatException instead of
		// returning 0.
		return m.find() ? Integer.parseInt(m.group()) : 0;
	}
}
