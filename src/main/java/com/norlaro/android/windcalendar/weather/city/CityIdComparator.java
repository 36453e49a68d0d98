/*
 * Orders CityInfos numerically by id string, so "10" follows "9"; each id must parse as a decimal
 * integer.
 */
package com.norlaro.android.windcalendar.weather.city;

import java.util.Comparator;

class CityIdComparator implements Comparator<Object> {

	@Override
	public int compare(Object object1, Object object2) {
		CityInfos mCityInfos1 = (CityInfos)object1;
		CityInfos mCityInfos2 = (CityInfos)object2;
		return Integer.valueOf(mCityInfos1.getCity_ids()).compareTo(Integer.valueOf(mCityInfos2.getCity_ids()));
	}

}
