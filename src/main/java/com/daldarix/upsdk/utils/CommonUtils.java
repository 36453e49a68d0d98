package com.daldarix.upsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

public class CommonUtils {

	public static void setStatusBarColor(Activity activity, int colorRes) {
		if (Build.VERSION.SDK_INT >= 21) {
			activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
		}
	}

	/** The user id the home data and login stored. */
	public static String getUserId(Context context) {
		return CacheFacade.getString(context, "ups_user_id", "");
	}

	/** Rounds a reward to two decimals: 1.234 gives 1.23. */
	public static double formatPoint(double point) {
		return Math.round(point * 100) / 100.0;
	}
}
