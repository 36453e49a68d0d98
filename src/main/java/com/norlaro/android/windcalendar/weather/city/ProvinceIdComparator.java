/*
 * Orders ProvinceInfos by id parsed as an integer, so "3" precedes "12"; ids must be decimal
 * integer text.
 */
package com.norlaro.android.windcalendar.weather.city;

import java.util.Comparator;

class ProvinceIdComparator implements Comparator<Object> {

	@Override
	public int compare(Object object1, Object object2) {
		ProvinceInfos  p1 = (ProvinceInfos )object1;
		ProvinceInfos  p2 = (ProvinceInfos )object2;
		return Integer.valueOf(p1.getProvince_ids()).compareTo(Integer.valueOf(p2.getProvince_ids()));
	}
}
