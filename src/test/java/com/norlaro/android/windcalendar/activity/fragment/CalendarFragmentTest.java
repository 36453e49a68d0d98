/*
 * Drives the calendar tab of WindMainActivity under Robolectric. openCalendarTab starts the main
 * screen with the extras the splash passes, checks the tool radio button and idles the looper. The
 * tests then pick a city from a popup wheel and check the stored name and id and a started
 * WeatherService. They also pick a date, inflate the almanac card directly to check the lunar year
 * name before lunar new year, and recreate the activity to check fragment count and visibility.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.WindMainActivity;
import com.norlaro.android.windcalendar.plugins.CalendarDayHolder;
import com.norlaro.android.windcalendar.service.WeatherService;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /** Opens WindMainActivity as the splash does and switches to its calendar tab. */
    private static ActivityController<WindMainActivity> openCalendarTab() throws Exception {
        BackendServer.start(); // the earning tab and the news card load their data
        // Type 3000 and a home_json whose data object is empty.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), WindMainActivity.class)
                .putExtra("ups_main_type", 3000).putExtra("home_json", "{\"code\":0,\"data\":{}}");
        ActivityController<WindMainActivity> controller = Robolectric.buildActivity(WindMainActivity.class, home).setup();
        ((RadioButton) controller.get().findViewById(R.id.rb_tool)).setChecked(true);
        // Idling runs the posted tab-switch work before the tests read the calendar views.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    @Test
    public void calendarTabPicksACityAndRestartsWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WindMainActivity activity = openCalendarTab().get();
        // The date is shown without zero padding, for example 2030.3.9.
        assertEquals(LocalDate.now().toString("yyyy.M.d"),
                ((TextView) activity.findViewById(R.id.id_tvSelectDate)).getText().toString());
        // Clearing services started during setup makes getNextStartedService return the one the
        // city pick starts.
        shadowOf(app).clearStartedServices();

        activity.findViewById(R.id.id_llSelectCity).performClick();
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        ((NumberPicker) picker.findViewById(R.id.options3)).setValue(1);
        picker.findViewById(R.id.btnSubmit).performClick();

        // The name is stored percent-encoded as UTF-8, each Chinese character becoming three
        // escaped bytes.
        assertEquals("%E6%B5%B7%E6%B7%80", SharedPrefsUtil.get(activity, "cityname", "")); // 海淀
        assertEquals("101010200", SharedPrefsUtil.get(activity, "cityid", ""));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WeatherService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void datePopupShowsThePickedDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WindMainActivity activity = openCalendarTab().get();
        // Day 9 is used unless today is the 9th, then 10, so the shown text changes only if the
        // picked day was applied.
        int day = LocalDate.now().getDayOfMonth() == 9 ? 10 : 9; // a day other than today's

        activity.findViewById(R.id.id_tvSelectDate).performClick();
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(2030);
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(3);
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(day);
        picker.findViewById(R.id.btnSubmit).performClick();

        // Month 3 and the day appear unpadded, as in 2030.3.9.
        assertEquals("2030.3." + day, ((TextView) activity.findViewById(R.id.id_tvSelectDate)).getText().toString());
    }

    @Test
    public void almanacNamesTheLunarYearBeforeItsNewYear() {
        // The layout is inflated with no parent, and only the almanac container is bound.
        View card = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.calendar_main, null)
                .findViewById(R.id.id_includeAlmanacContainer);
        new CalendarDayHolder(card).bindDate(new LocalDate(2030, 1, 15)); // lunar new year 2030 is on 3 February
        // Because 15 January comes before that date, the expected name is the previous lunar
        // year's stem-branch and animal.
        assertEquals("己酉（鸡）年", ((TextView) card.findViewById(R.id.lunar_month)).getText().toString());
    }

    @Test
    public void recreatedMainScreenKeepsOneFragmentPerTab() throws Exception {
        ActivityController<WindMainActivity> controller = openCalendarTab();

        // Recreate destroys and rebuilds the activity, so its fragments are restored from saved
        // state.
        controller.recreate();
        shadowOf(getMainLooper()).idle();

        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        // Two fragments means the restored ones were not joined by fresh copies.
        assertEquals(2, fragments.size());
        for (Fragment fragment : fragments) {
            if (fragment instanceof CalendarFragment) {
                // Only the calendar fragment stays visible, as its tab was selected before
                // recreation.
                assertFalse(fragment.isHidden());
            } else {
                assertTrue(fragment.isHidden());
            }
        }
    }
}
