package com.norlaro.android.windcalendar.weather.city;

import java.io.Serializable;

/**
 * One area (county or district) from city_code.json: its name, its id as text (parsed as an int
 * when sorting) and its weather code.
 */
public class AreaInfos implements Serializable {
	private String area_name;
	private String area_ids;
	private String area_code;

	public String getArea_name() {
		return area_name;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	public String getArea_ids() {
		return area_ids;
	}
	public void setArea_ids(String area_ids) {
		this.area_ids = area_ids;
	}
	public String getArea_code() {
		return area_code;
	}
	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}
}
