package com.norlaro.android.windcalendar.plugins;

/**
 * Maps a weather type index to a drawable id. Positions are fixed, and the list is deliberately
 * not in ascending order.
 */
public class WeatherIcons {
	
	// drawable resource ids, looked up by position
	private static int[] weatherIconIds = new int[]{
		2130837658,
		2130837659,
		2130837662,
		2130837663,
		2130837664,
		2130837665,
		2130837666,
		2130837667,
		2130837668,
		2130837669,
		2130837660,
		2130837661
	};
	
	/**
	 * type must be 0 to 11. Any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static int getIconRes(int type){
		return weatherIconIds[type];
	}
}
