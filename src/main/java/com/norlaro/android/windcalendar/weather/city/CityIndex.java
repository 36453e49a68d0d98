/*
 * Flattens the province, city and area tree from CityDataLoader into parallel nested lists, built
 * once in the constructor. Index i selects a province, j a city within it and k an area within
 * that city. The same i, j and k address the name lists and the AreaInfos list alike.
 */
package com.norlaro.android.windcalendar.weather.city;

import android.content.Context;

import java.util.ArrayList;

public class CityIndex {
	private ArrayList<String> provinceNames;
	private ArrayList<ArrayList<String>> cityNames;
	private ArrayList<ArrayList<ArrayList<String>>> areaNames;
	private ArrayList<ArrayList<ArrayList<AreaInfos>>> areaInfos;


	public CityIndex(Context mGatewayContext){
		provinceNames = new ArrayList<String>();
		cityNames = new ArrayList<ArrayList<String>>();
		areaInfos = new ArrayList<ArrayList<ArrayList<AreaInfos>>>();
		areaNames = new ArrayList<ArrayList<ArrayList<String>>>();
		// Each new index reloads and reparses the asset; nothing is cached between instances.
		CityDataLoader cityDataLoader = CityDataLoader.getInstance();
		ArrayList<ProvinceInfos> pArrayInfos = cityDataLoader.loadCities(mGatewayContext);
		for(ProvinceInfos mProvinceInfos:pArrayInfos){
			provinceNames.add(mProvinceInfos.getProvince_name());
			ArrayList<CityInfos> cArrayInfos = mProvinceInfos.getProvince_citys();
			ArrayList<String> cNameList = new ArrayList<String>();
			ArrayList<ArrayList<AreaInfos>> dValueList = new ArrayList<ArrayList<AreaInfos>>();
			ArrayList<ArrayList<String>> areaNameList = new ArrayList<ArrayList<String>>();
			for(CityInfos mCityInfos:cArrayInfos){
				cNameList.add(mCityInfos.getCity_name());
				ArrayList<AreaInfos> dArrayInfos = mCityInfos.getCity_areas();
				// The area list is copied element by element, so the index owns its lists while
				// the AreaInfos objects stay shared with the loaded tree.
				ArrayList<AreaInfos> dList = new ArrayList<AreaInfos>();
				ArrayList<String> dNameList = new ArrayList<String>();
				for(AreaInfos mAreaInfos:dArrayInfos){
					dList.add(mAreaInfos);
					dNameList.add(mAreaInfos.getArea_name());
				}
				areaNameList.add(dNameList);
				dValueList.add(dList);
			}
			areaNames.add(areaNameList);
			areaInfos.add(dValueList);
			cityNames.add(cNameList);
		}

	}
	/**
	 * Getters return the internal lists themselves, so changes a caller makes show up in this
	 * index.
	 */
	public ArrayList<String> getProvinceNames() {
		return provinceNames;
	}
	public ArrayList<ArrayList<String>> getCityNames() {
		return cityNames;
	}
	public ArrayList<ArrayList<ArrayList<AreaInfos>>> getAreaInfos() {
		return areaInfos;
	}
	public ArrayList<ArrayList<ArrayList<String>>> getAreaNames() {
		return areaNames;
	}

}
