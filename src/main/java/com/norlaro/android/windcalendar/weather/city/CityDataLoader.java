/*
 * Loads the city_code.json asset into a sorted three-level tree of provinces, cities and areas.
 * loadCities reads the text, and parseCityJson walks the nested "zone" arrays, copying each
 * level's id and name, plus the code for areas, into bean objects. Each level is sorted by numeric
 * id before it is attached to its parent. One shared instance is made on the first getInstance
 * call and holds no state.
 */
package com.norlaro.android.windcalendar.weather.city;

import android.content.Context;
import android.text.TextUtils;

import com.norlaro.android.windcalendar.utils.AssetReader;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityDataLoader {
    private static CityDataLoader instance;

    private CityDataLoader() {
    }

    public static CityDataLoader getInstance() {
        if (instance == null) {
            instance = new CityDataLoader();
        }
        return instance;
    }

    /**
     * Empty or null text returns null rather than an empty list.
     */
    private ArrayList<ProvinceInfos> parseCityJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ArrayList<ProvinceInfos> results = new ArrayList<ProvinceInfos>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String china = jsonObject.optString("name");
            JSONArray provinces = jsonObject.optJSONArray("zone");
            int pSize = provinces.length();
            for (int i = 0; i < pSize; i++) {
                ProvinceInfos provinceInfos = new ProvinceInfos();
                JSONObject pObject = provinces.optJSONObject(i);
                provinceInfos.setProvince_ids(pObject.optString("id"));
                provinceInfos.setProvince_name(pObject.optString("name"));
                JSONArray city = pObject.optJSONArray("zone");
                int cSize = city.length();
                ArrayList<CityInfos> tArrayList = new ArrayList<CityInfos>();
                for (int j = 0; j < cSize; j++) {
                    CityInfos cityInfos = new CityInfos();
                    JSONObject city2 = city.optJSONObject(j);
                    cityInfos.setCity_ids(city2.optString("id"));
                    cityInfos.setCity_name(city2.optString("name"));
                    JSONArray area = city2.optJSONArray("zone");
                    int aSize = area.length();
                    ArrayList<AreaInfos> areaList = new ArrayList<AreaInfos>();
                    for(int k=0;k<aSize;k++) {
                        AreaInfos  areaInfos = new AreaInfos();
                        JSONObject area2 = area.optJSONObject(k);
                        // The area code is the value matched on when a city is resolved; optString
                        // returns an empty string for a missing key.
                        areaInfos.setArea_ids(area2.optString("id"));
                        areaInfos.setArea_name(area2.optString("name"));
                        areaInfos.setArea_code(area2.optString("code"));
                        areaList.add(areaInfos);
                    }
                    // Sorting happens before the list is attached, so each stored list is ordered
                    // by numeric id; ids "2", "10", "1" end up as 1, 2, 10.
                    Collections.sort(areaList, new AreaIdComparator());
                    cityInfos.setCity_areas(areaList);
					tArrayList.add(cityInfos);
                }
                Collections.sort(tArrayList, new CityIdComparator());
                provinceInfos.setProvince_citys(tArrayList);
                results.add(provinceInfos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(results, new ProvinceIdComparator());
        return results;
    }

    public ArrayList<ProvinceInfos> loadCities(Context context) {
        // The asset name is fixed, and its text goes straight to the parser.
        String content = AssetReader.readAssetText(context, "city_code.json");
        return parseCityJson(content);
    }
}
