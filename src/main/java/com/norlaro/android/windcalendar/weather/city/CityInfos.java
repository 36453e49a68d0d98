package com.norlaro.android.windcalendar.weather.city;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One city from city_code.json: its name, its id as text (parsed as an int when sorting) and its
 * areas sorted by id.
 */
public class CityInfos implements Serializable {
	private String city_name;
	private String city_ids;
	private ArrayList<AreaInfos> city_areas;

	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public String getCity_ids() {
		return city_ids;
	}
	public void setCity_ids(String city_ids) {
		this.city_ids = city_ids;
	}
	public ArrayList<AreaInfos> getCity_areas() {
		return city_areas;
	}
	public void setCity_areas(ArrayList<AreaInfos> city_areas) {
		this.city_areas = city_areas;
	}
}
