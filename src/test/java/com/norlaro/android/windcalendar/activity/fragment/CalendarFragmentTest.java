package com.norlaro.android.windcalendar.activity.fragment;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.service.WeatherService;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    @Test
    public void cityPickStoresCityAndRestartsWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer.start(); // the news card on this page loads news
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CalendarFragment()).commitNow();
        assertEquals(LocalDate.now().toString("yyyy.M.d"),
                ((TextView) activity.findViewById(R.id.id_tvSelectDate)).getText().toString());
        shadowOf(app).clearStartedServices();

        activity.findViewById(R.id.id_llSelectCity).performClick();
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        ((NumberPicker) picker.findViewById(R.id.options3)).setValue(1);
        picker.findViewById(R.id.btnSubmit).performClick();

        assertEquals("%E6%B5%B7%E6%B7%80", SharedPrefsUtil.get(activity, "cityname", "")); // 海淀
        assertEquals("101010200", SharedPrefsUtil.get(activity, "cityid", ""));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WeatherService.class.getName(), started.getComponent().getClassName());
    }
}
