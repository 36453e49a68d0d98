package com.norlaro.android.windcalendar.weather;

/** One day of the "forecast" array, filled by Gson. */
public class Forecast {
	private String week;
	private String type;
	private String hightemp;
	private String lowtemp;

	public String getWeek() {
		return week;
	}

	public String getType() {
		return type;
	}

	public String getHightemp() {
		return hightemp;
	}

	public String getLowtemp() {
		return lowtemp;
	}
}
