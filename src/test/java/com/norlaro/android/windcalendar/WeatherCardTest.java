/*
 * Robolectric tests of the weather card on the calendar screen. Setup resets the local backend and
 * the weather cache, and stores Shanghai's name and id as the current city. openMain builds
 * MainActivity and then runs the WeatherService it requested by hand. It waits for the service's
 * broadcast so the card shows the reply. The tests check the card fields, the detail link, an
 * error reply, and the icon chosen for an altered weather phrase.
 */
package com.norlaro.android.windcalendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.norlaro.android.windcalendar.activity.WeatherDetailActivity;
import com.norlaro.android.windcalendar.service.WeatherService;
import com.norlaro.android.windcalendar.service.WeatherServiceTest;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherCardTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        // Clears the cached weather so each test fetches from the backend again.
        WeatherServiceTest.clearCache();
        app = RuntimeEnvironment.getApplication();
        SharedPrefsUtil.put(app, "cityname", "上海");
        SharedPrefsUtil.put(app, "cityid", "101020100");
    }

    /** Opens MainActivity and runs the WeatherService it asks for, as the system would. */
    private Activity openMain() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started;
        // Skips any other started services until the WeatherService request is found.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(WeatherService.class.getName()));
        // Robolectric does not run started services, so the service is created here with the
        // Intent the activity sent.
        Robolectric.buildService(WeatherService.class, started).create();
        // The fetch finishes off the main thread. This loop idles the looper for up to 200 rounds
        // of 20 ms until a broadcast has been sent.
        for (int i = 0; i < 200 && shadowOf(app).getBroadcastIntents().isEmpty(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle lets the broadcast receiver update the card before the test reads it.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    @Test
    public void cardShowsCityWeatherAndOpensDetail() throws Exception {
        Activity main = openMain();
        // The values come from the backend's stub reply for city id 101020100.
        assertEquals("上海", text(main, R.id.city_name));
        assertEquals("9", text(main, R.id.temperature));
        assertEquals("6℃/11℃", text(main, R.id.temperature_range));
        assertEquals("42", text(main, R.id.aqi));
        assertEquals("明天", ((TextView) main.findViewById(R.id.forcast_day_1).findViewById(R.id.weekday_name)).getText().toString());

        main.findViewById(R.id.open_weather_detail).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("上海", detail.getStringExtra("cityname"));
    }

    @Test
    public void errorAnswerShowsHintAndLeavesCard() throws Exception {
        // A nonzero errNum is treated as no data: a toast is shown, and the city name stays empty.
        BackendServer.answer("/apistore/weatherservice/recentweathers", "{\"errNum\":300202,\"errMsg\":\"Missing apikey\",\"retData\":{}}");
        Activity main = openMain();
        assertEquals("暂未获取到数据，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(main, R.id.city_name));
    }

    @Test
    public void rainPhraseOutsideTheMapShowsARainIcon() throws Exception {
        // Loads the stub reply from a path relative to the working directory, then swaps one
        // weather phrase for another.
        String reply = new String(Files.readAllBytes(Paths.get(
                "stubs/data/apistore/weatherservice/recentweathers/cityid=101020100.json")), StandardCharsets.UTF_8);
        BackendServer.answer("/apistore/weatherservice/recentweathers", reply.replace("\"小雨\"", "\"小到中雨\""));
        Activity main = openMain();
        assertEquals("小到中雨", text(main, R.id.weather_type));
        // The card still shows the weather_day_7 drawable for the replaced phrase.
        assertEquals(R.drawable.weather_day_7,
                shadowOf(main.findViewById(R.id.weather_type_icon).getBackground()).getCreatedFromResId());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
