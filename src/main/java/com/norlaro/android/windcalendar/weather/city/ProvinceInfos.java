/*
 * Serializable bean for one province, holding its name, its id as text, and its list of cities.
 */
package com.norlaro.android.windcalendar.weather.city;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvinceInfos implements Serializable{
	private String province_name;
	public String getProvince_name() {
		return province_name;
	}
	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}
	private ArrayList<CityInfos> province_citys;
	/**
	 * Kept as a string; ProvinceIdComparator parses it as an integer when CityDataLoader sorts
	 * provinces.
	 */
	private String province_ids;
	public ArrayList<CityInfos> getProvince_citys() {
		return province_citys;
	}
	/**
	 * The list is stored as given, not copied.
	 */
	public void setProvince_citys(ArrayList<CityInfos> province_citys) {
		this.province_citys = province_citys;
	}
	public String getProvince_ids() {
		return province_ids;
	}
	public void setProvince_ids(String province_ids) {
		this.province_ids = province_ids;
	}
	
}
