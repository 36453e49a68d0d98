/*
 * Shows a month calendar in a flipper together with schedule, almanac, weather and news panels
 * that follow the chosen date, and lets the user pick a date or a province, city and area for
 * weather. onCreateView calls initPickers before initViews. initViews depends on the panels and on
 * dateText that initPickers sets up. currentDate anchors the month on screen: flipping moves it
 * one month and builds a new CalendarView, which replaces the calendarView and calendarManager
 * fields. Date changes from taps, the date popup and the today button all go through showDate. The
 * weather receiver is registered while the view is built, and onDestroy unregisters it and stops
 * the weather service.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.OnOptionsSelectListener;
import com.bigkoo.pickerview.OnTimeSelectListener;
import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.ScheduleActivity;
import com.norlaro.android.windcalendar.calendar.CalendarView;
import com.norlaro.android.windcalendar.calendar.DateSelectListener;
import com.norlaro.android.windcalendar.calendar.engine.CalendarManager;
import com.norlaro.android.windcalendar.plugins.CalendarDayHolder;
import com.norlaro.android.windcalendar.plugins.HotNewsCard;
import com.norlaro.android.windcalendar.plugins.SchedulePanel;
import com.norlaro.android.windcalendar.plugins.WeatherCard;
import com.norlaro.android.windcalendar.service.WeatherService;
import com.norlaro.android.windcalendar.utils.ShareHelper;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;
import com.norlaro.android.windcalendar.weather.city.AreaInfos;
import com.norlaro.android.windcalendar.weather.city.CityIndex;
import com.norlaro.android.windcalendar.weight.MyViewFlipper;
import com.norlaro.android.windcalendar.weight.OnViewFlipperListener;
import com.norlaro.android.windcalendar.weight.ScrollLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CalendarFragment extends Fragment implements View.OnClickListener, OnOptionsSelectListener,
        OnTimeSelectListener, DateSelectListener, OnViewFlipperListener {
    Activity activity;
    private TextView dateText;
    private ScrollLayout scrollLayout;
    private CalendarManager calendarManager;
    private CalendarView calendarView;
    /**
     * Used both to write the date label and to parse it back into currentDate, so the format must
     * round-trip. Month and day have no leading zeros, so the ninth day shows as 9, not 09.
     */
    private DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy.M.d");
    /**
     * Month anchor for flipping. It is set to today in initViews and resynced after a date pick or
     * the today button, but not after a tap on a calendar day.
     */
    private LocalDate currentDate;
    private MyViewFlipper viewFlipper;
    private TimePopupWindow datePopup;
    private OptionsPopupWindow optionsPicker;
    private SchedulePanel solarPlugin = null;
    private CalendarDayHolder almanacPlugin = null;
    WeatherCard weatherPlugin = null;
    private HotNewsCard adPlugin = null;
    /**
     * provinces, cities, areaNames and areas are parallel lists indexed by province, then city,
     * then area. The picker shows only the names, and areas holds the AreaInfos at the same
     * positions.
     */
    private ArrayList<String> provinces = new ArrayList<String>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<AreaInfos>>> areas = new ArrayList<ArrayList<ArrayList<AreaInfos>>>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<ArrayList<ArrayList<String>>>();
    private Intent serviceIntent;
    /**
     * Built along with the fragment so that the same instance can be unregistered in onDestroy.
     */
    BroadcastReceiver weatherReceiver = new FragmentDateReceiver(this);

    private void initPickers(View view) {
        datePopup = new TimePopupWindow(activity, TimePopupWindow.Type.YEAR_MONTH_DAY);
        datePopup.setOnTimeSelectListener(this);

        optionsPicker = new OptionsPopupWindow(activity);
        CityIndex cityIndex = new CityIndex(activity);
        provinces = cityIndex.getProvinceNames();
        cities = cityIndex.getCityNames();
        areas = cityIndex.getAreaInfos();
        areaNames = cityIndex.getAreaNames();
        // onOptionsSelect uses the picker indices directly on areas, so areas must have the same
        // shape as areaNames.
        optionsPicker.setPicker(provinces, cities, areaNames, true);
        optionsPicker.setLabels("省", "市", "区");
        optionsPicker.setSelectOptions(0, 0);
        optionsPicker.setOnOptionsSelectListener(this);

        solarPlugin = new SchedulePanel(view.findViewById(R.id.id_llScheduleContainer));
        almanacPlugin = new CalendarDayHolder(view.findViewById(R.id.id_includeAlmanacContainer));
        weatherPlugin = new WeatherCard(view.findViewById(R.id.id_includeWeatherContainer));
        adPlugin = new HotNewsCard(view.findViewById(R.id.id_includeADContainer));
        IntentFilter weatherFilter = new IntentFilter("weather.update.succeed");
        // Paired with unregisterReceiver in onDestroy.
        activity.registerReceiver(weatherReceiver, weatherFilter);

        view.findViewById(R.id.id_llSelectCity).setOnClickListener(this);
        view.findViewById(R.id.id_includeDateNow).setOnClickListener(this);
        // Must be assigned before initViews runs, because createCalendarView writes the label.
        dateText = (TextView) view.findViewById(R.id.id_tvSelectDate);
        view.findViewById(R.id.id_tvSelectDate).setOnClickListener(this);
        view.findViewById(R.id.id_ivImageFla).setOnClickListener(this);
        view.findViewById(R.id.id_btnSchedule).setOnClickListener(this);
    }

    private void initViews(View view) {
        viewFlipper = (MyViewFlipper) view.findViewById(R.id.id_calendar_main);
        viewFlipper.setOnViewFlipperListener(this);
        currentDate = LocalDate.now();
        // Building the first page also sets the calendarView and calendarManager fields and the
        // label to today.
        viewFlipper.addView(createCalendarView(currentDate));
        scrollLayout = (ScrollLayout) view.findViewById(R.id.id_svButtonContainer);
        scrollLayout.smoothScrollTo(0, 0);
        solarPlugin.showDate(LocalDate.now());
        almanacPlugin.bindDate(LocalDate.now());

        // Kept in a field so that onDestroy can stop the same service.
        serviceIntent = new Intent(activity, WeatherService.class);
        weatherPlugin.requestWeather(serviceIntent);
        adPlugin.loadNews(1);
    }

    /**
     * Single path for showing a date: the label, the newest calendar page and the almanac and
     * schedule panels. It leaves currentDate unchanged, so callers that need the flip anchor
     * updated parse the label afterwards.
     */
    private void showDate(LocalDate localDate) {
        this.dateText.setText(localDate.toString(dateFormatter));
        calendarView.setDate(localDate);
        almanacPlugin.bindDate(localDate);
        solarPlugin.showDate(localDate);
    }

    /**
     * 创建日历页面
     */
    private View createCalendarView(LocalDate localDate) {
        // Inflates a fresh page on every call, so calendarView always points at the newest page.
        // Later showDate calls only affect that page.
        calendarView = (CalendarView) LayoutInflater.from(activity).inflate(R.layout.calendar_view, null);
        calendarView.setDate(localDate);
        calendarView.setListener(this);
        this.calendarManager = this.calendarView.getCalendarManager();
        // The label shows the anchor date itself. Joda's month arithmetic clamps the day, so day
        // 31 plus one month into a 30-day month becomes day 30.
        this.dateText.setText(localDate.toString(dateFormatter));

        return this.calendarView;
    }

    @Override
    public View nextMonthView() {
        currentDate = currentDate.plusMonths(1);
        return createCalendarView(currentDate);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Picker indices select province, city and area in turn, in the same shape as the
        // areaNames passed to setPicker.
        AreaInfos select = areas.get(options1).get(option2).get(options3);
        String cityName = select.getArea_name();
        String cityId = select.getArea_code();
        // Name and code are stored URL-encoded under "cityname" and "cityid" before the weather
        // panel is asked to start the service.
        SharedPrefsUtil.put(activity, "cityname", ShareHelper.urlEncode(cityName));
        SharedPrefsUtil.put(activity, "cityid", ShareHelper.urlEncode(cityId));
        weatherPlugin.startWeatherService();
    }

    @Override
    public void onTimeSelect(Date date) {
        // Converts the picked Date to a LocalDate field by field. Calendar.MONTH is zero-based, so
        // a value of 0 becomes month 1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        showDate(new LocalDate(year, month, day));
        // Parsing the label that showDate just wrote gives back the picked day, which keeps the
        // flip anchor in step.
        currentDate = LocalDate.parse(dateText.getText().toString(), dateFormatter);
    }

    @Override
    public void onDateSelected(LocalDate localDate) {
        showDate(localDate);
    }

    @Override public View previousMonthView() {
        currentDate = currentDate.minusMonths(1);
        return createCalendarView(currentDate);
    }

    /**
     * Dispatches the header clicks. The schedule button passes the label text in yyyy.M.d form as
     * the "date" extra.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_llSelectCity:
                optionsPicker.showAtLocation(dateText, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.id_ivImageFla:
                showDate(LocalDate.now());
                // Resets the view to today and resyncs the flip anchor through the label.
                currentDate = LocalDate.parse(dateText.getText().toString(), dateFormatter);
                break;
            case R.id.id_tvSelectDate:
                // The popup opens at the current time, not at the date on screen.
                datePopup.showAtLocation(dateText, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.id_btnSchedule:
                Intent intent = new Intent(activity, ScheduleActivity.class);
                intent.putExtra("date", dateText.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View calendar = inflater.inflate(R.layout.calendar_main, container, false);
        // Captured before the init methods run, because both use activity for the pickers, the
        // receiver and the service intent.
        activity = getActivity();
        initPickers(calendar);
        initViews(calendar);
        return calendar;
    }

    @Override
    public void onDestroy() {
        // serviceIntent is set only once initViews has run, hence the null check.
        if (serviceIntent != null) {
            activity.stopService(serviceIntent);
        }
        activity.unregisterReceiver(weatherReceiver);
        super.onDestroy();
    }
}
