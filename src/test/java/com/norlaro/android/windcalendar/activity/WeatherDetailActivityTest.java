/*
 * Fills the weather cache for Shanghai through WeatherServiceTest helpers against the local
 * BackendServer. It then opens the weather detail screen for that city and checks the title, city,
 * AQI, low and high temperature, weather type, four forecast rows and three index rows, and that
 * back finishes the screen.
 */
package com.norlaro.android.windcalendar.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.service.WeatherServiceTest;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherDetailActivityTest {

    @Test
    public void showsTodayAqiIndexesAndForecastOfCachedCity() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        // Clearing first makes the values on screen come from this refresh, not from earlier
        // cached data.
        WeatherServiceTest.clearCache();
        Application app = RuntimeEnvironment.getApplication();
        // The city name and id are stored before refresh so the service has a city to fetch; a
        // null result would mean nothing was cached.
        SharedPrefsUtil.put(app, "cityname", "上海");
        SharedPrefsUtil.put(app, "cityid", "101020100");
        assertNotNull(WeatherServiceTest.refresh(app));

        Activity a = Robolectric.buildActivity(WeatherDetailActivity.class,
                new Intent(app, WeatherDetailActivity.class).putExtra("cityname", "上海")).setup().get();
        assertEquals("天气详情", text(a, R.id.weather_detail_title));
        assertEquals("上海", text(a, R.id.txt_city));
        assertEquals("42", text(a, R.id.txt_aqi));
        // The low and high temperatures are joined as low℃/high℃.
        assertEquals("6℃/11℃", text(a, R.id.txt_low_high));
        assertEquals("小雨", text(a, R.id.txt_type));
        // The forecast is a RecyclerView and the indexes a ListView, so their counts are read
        // through different adapter methods.
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.lv_forecast)).getAdapter().getItemCount());
        assertEquals(3, ((ListView) a.findViewById(R.id.lv_indexs)).getAdapter().getCount());

        a.findViewById(R.id.weather_detail_back).performClick();
        assertTrue(a.isFinishing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
