/*
 * Orders AreaInfos by their id strings parsed as integers, so "9" sorts before "10"; both ids must
 * be decimal integer text.
 */
package com.norlaro.android.windcalendar.weather.city;

import java.util.Comparator;

class AreaIdComparator implements Comparator<Object> {

	@Override
	public int compare(Object object1, Object object2) {
		AreaInfos mAreaInfos1 = (AreaInfos)object1;
		AreaInfos mAreaInfos2 = (AreaInfos)object2;
		return Integer.valueOf(mAreaInfos1.getArea_ids()).compareTo(Integer.valueOf(mAreaInfos2.getArea_ids()));
	}

}
