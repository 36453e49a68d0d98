package com.norlaro.android.windcalendar.plugins;

import com.norlaro.android.windcalendar.R;

/**
 * Maps a constellation index (0 to 11) to its icon.
 */
public class WeatherIcons {
	
	// drawable resource ids, looked up by position
	private static int[] starterIconIds = new int[]{
		R.drawable.starter_index_0,
		R.drawable.starter_index_1,
		R.drawable.starter_index_2,
		R.drawable.starter_index_3,
		R.drawable.starter_index_4,
		R.drawable.starter_index_5,
		R.drawable.starter_index_6,
		R.drawable.starter_index_7,
		R.drawable.starter_index_8,
		R.drawable.starter_index_9,
		R.drawable.starter_index_10,
		R.drawable.starter_index_11
	};
	
	/**
	 * type must be 0 to 11. Any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static int getIconRes(int type){
		return starterIconIds[type];
	}
}
