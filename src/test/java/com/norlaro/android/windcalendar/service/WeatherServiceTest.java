package com.norlaro.android.windcalendar.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norlaro.android.windcalendar.utils.common.FilePathUtil;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {
    static final String ROUTE = "/apistore/weatherservice/recentweathers";
    Application app;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        clearCache();
        app = RuntimeEnvironment.getApplication();
        SharedPrefsUtil.put(app, "cityname", "上海");
        SharedPrefsUtil.put(app, "cityid", "101020100");
    }

    /** Drops the weather answers FileCache keeps, so each test starts with none. */
    public static void clearCache() {
        for (String id : new String[]{"上海&cityid=101020100", "北京&cityid=101010100"}) {
            new File(FilePathUtil.getFilePath("http://apis.baidu.com/apistore/weatherservice/recentweathers?cityname=" + id)).delete();
        }
    }

    /** Starts WeatherService as the card does and waits for its broadcast (null when none comes). */
    public static Intent refresh(Application app) throws InterruptedException {
        int before = shadowOf(app).getBroadcastIntents().size();
        Robolectric.buildService(WeatherService.class).create();
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            if (shadowOf(app).getBroadcastIntents().size() > before) {
                return shadowOf(app).getBroadcastIntents().get(before);
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void refreshFetchesBroadcastsThenReadsCache() throws Exception {
        Intent first = refresh(app);
        assertEquals("weather.update.succeed", first.getAction());
        assertTrue(first.getStringExtra("jsonString").contains("\"city\": \"上海\""));
        assertEquals("101020100", BackendServer.hits(ROUTE).get(0).params.get("cityid"));

        Intent second = refresh(app);
        assertTrue(second.getStringExtra("jsonString").contains("上海"));
        assertEquals(1, BackendServer.hits(ROUTE).size());
    }

    @Test
    public void serverErrorFallsBackToLocalDataWithoutBroadcast() throws Exception {
        BackendServer.fail(ROUTE, 500);
        WeatherService service = Robolectric.buildService(WeatherService.class).create().get();
        for (int i = 0; i < 100 && service.weatherJson == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(service.weatherJson.contains("retData"));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void cachedWeatherIsReadOnAWifiOnlyDeviceWithWifiOff() throws Exception {
        refresh(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertTrue(refresh(app).getStringExtra("jsonString").contains("上海"));
        assertEquals(1, BackendServer.hits(ROUTE).size());
    }
}
