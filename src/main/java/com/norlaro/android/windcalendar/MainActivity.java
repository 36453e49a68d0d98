/*
 * The main calendar screen. A flipper shows one month at a time, and below it are a schedule
 * panel, a day-notice card and a weather card, with popups for choosing a date and a city.
 * currentDate tracks the month shown in the flipper. updateDate keeps the title text, the calendar
 * view and both plugins on the same date. onCreate must run initComponents before initViews,
 * because initViews uses dateText and the plugins that initComponents creates. A receiver for
 * weather updates is registered while the activity lives, and a WeatherService request is started
 * from the weather card.
 */
package com.norlaro.android.windcalendar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OnOptionsSelectListener;
import com.bigkoo.pickerview.OnTimeSelectListener;
import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.norlaro.android.windcalendar.activity.ScheduleActivity;
import com.norlaro.android.windcalendar.calendar.CalendarView;
import com.norlaro.android.windcalendar.calendar.DateSelectListener;
import com.norlaro.android.windcalendar.calendar.engine.CalendarManager;
import com.norlaro.android.windcalendar.plugins.CalendarDayHolder;
import com.norlaro.android.windcalendar.plugins.SchedulePanel;
import com.norlaro.android.windcalendar.plugins.WeatherCard;
import com.norlaro.android.windcalendar.service.WeatherService;
import com.norlaro.android.windcalendar.utils.ShareHelper;
import com.norlaro.android.windcalendar.utils.AnalyticsUtil;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;
import com.norlaro.android.windcalendar.utils.view.ToastUtil;
import com.norlaro.android.windcalendar.weather.city.CityIndex;
import com.norlaro.android.windcalendar.weight.MyViewFlipper;
import com.norlaro.android.windcalendar.weight.OnViewFlipperListener;
import com.norlaro.android.windcalendar.weight.ScrollLayout;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 描述：主界面
 */
public class MainActivity extends Activity
        implements
        View.OnClickListener,
        OnOptionsSelectListener,
        OnTimeSelectListener,
        DateSelectListener,
        OnViewFlipperListener {

    // ********************** ViewFlipper, 日历切换相关 *******************
    private MyViewFlipper viewFlipper;
    /**
     * This is replaced every time createCalendarView builds a new month view.
     */
    private CalendarManager calendarManager;
    /**
     * The month shown in the flipper. nextMonthView and previousMonthView shift it one month
     * before building the new view.
     */
    private LocalDate currentDate;
    // ***************** 天气、定位相关 ***********************
    private Intent weatherIntent;
    private OptionsPopupWindow cityPickerPopup;
    /**
     * The title text uses this pattern: year, month and day separated by dots, with no zero
     * padding. Several handlers parse the title text back with the same formatter.
     */
    private DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy.M.d");
    private ScrollLayout scrollLayout;
    private CalendarView calendarView;
    private SchedulePanel infoPlugin = null;
    private TimePopupWindow timePopup;
    private CalendarDayHolder noticePlugin = null;
    WeatherCard weatherPlugin = null;
    /**
     * Parallel lists indexed as [province], [province][city] and [province][city][district];
     * initComponents replaces them with data from CityIndex.
     */
    private ArrayList<String> provinces = new ArrayList<String>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<ArrayList<ArrayList<String>>>();
    // 日期文字
    private TextView dateText;

    /**
     * Time in milliseconds of the last Back press that showed the exit toast; 0 until the first
     * press.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onTimeSelect(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the year and month of the picked date are used. The day of the month is taken from
        // today.
        int year = calendar.get(Calendar.YEAR);
        // 月是从0开始的
        int month = calendar.get(Calendar.MONTH) + 1;
        updateDate(LocalDate.now().withMonthOfYear(month).withYear(year));
        // currentDate is re-parsed from the title that updateDate just wrote, so month navigation
        // continues from the picked month.
        currentDate = LocalDate.parse(dateText.getText().toString(), dateFormatter);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // The indexes must be valid in districts for this lookup. The district name is stored
        // URL-encoded under cityname, the same key SplashActivity writes after locating.
        SharedPrefsUtil.put(MainActivity.this, "cityname", ShareHelper.urlEncode(districts
                .get(options1).get(option2).get(options3)));
    }

    @Override
    public void onDateSelected(LocalDate localDate) {
        updateDate(localDate);
    }

    @Override
    public View nextMonthView() {
        // currentDate is moved before the view is built, so the next swipe continues from the
        // month now shown.
        currentDate = currentDate.plusMonths(1);
        return createCalendarView(currentDate);
    }

    @Override
    public View previousMonthView() {
        currentDate = currentDate.minusMonths(1);
        return createCalendarView(currentDate);
    }

    // ********************** 广播接收器 *******************************
    BroadcastReceiver weatherReceiver = new WeatherUpdateReceiver(this);

    // ******************** 业务 *******************************

    /**
     * 更新日期、数据变更时刷新当前时间块
     */
    private void updateDate(LocalDate localDate) {
        // 刷新顶部月份数据
        dateText.setText(localDate.toString(dateFormatter));
        // 刷新日历
        calendarView.setDate(localDate);
        // 更新当前提醒
        noticePlugin.bindDate(localDate);
        // 更新显示汇总信息表格
        infoPlugin.showDate(localDate);
    }

    /**
     * 构建日历
     */
    private View createCalendarView(LocalDate date) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Each call inflates a new view and replaces the calendarView field, so updateDate later
        // acts on the most recently built month.
        calendarView = (CalendarView) inflater.inflate(R.layout.calendar, null);
        calendarView.setDate(date);
        calendarView.setListener(this);
        calendarManager = calendarView.getCalendarManager();
        // dateText must already be assigned; initComponents does this before initViews first calls
        // here.
        dateText.setText(date.toString(dateFormatter));
        return calendarView;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // ********************* 主面板 *******************
        viewFlipper = (MyViewFlipper) findViewById(R.id.calendar_flipper);
        viewFlipper.setOnViewFlipperListener(this);

        // 动态设置日历样式
        currentDate = LocalDate.now();
        // The first month view is built from today and added directly; later months come from the
        // flipper callbacks.
        viewFlipper.addView(createCalendarView(currentDate));

        // *********************** 日历下铺 *****************
        scrollLayout = (ScrollLayout) findViewById(R.id.desktop_scrolllayout);
        scrollLayout.smoothScrollTo(0, 0);

        // Both plugins start on today's date, matching the first calendar view.
        infoPlugin.showDate(LocalDate.now());
        noticePlugin.bindDate(LocalDate.now());

        // 向服务发出请求
        weatherIntent = new Intent(this, WeatherService.class);
        // The intent is kept in a field so that onDestroy can stop the same service.
        weatherPlugin.requestWeather(weatherIntent);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.city) {
            // 弹出城市选择框
            cityPickerPopup.showAtLocation(dateText, Gravity.BOTTOM, 0, 0);
        } else if (i == R.id.calendar_title_text) {
            // 设置日期
            timePopup.showAtLocation(dateText, Gravity.BOTTOM, 0, 0, new Date());
        } else if (i == R.id.calendar_title_today) {
            // 回到今天
            updateDate(LocalDate.now());
            // Going back to today also resets currentDate, so swiping continues from the current
            // month.
            currentDate = LocalDate.parse(dateText.getText().toString(), dateFormatter);
        } else if (i == R.id.calendar_title_feedback) {
            // 日程
            Intent intent = new Intent(this, ScheduleActivity.class);
            // ScheduleActivity receives the title text in the dot-separated form, not a parsed
            // date.
            intent.putExtra("date", dateText.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * 构建弹窗
     */
    private void initComponents() {
        // 时间选择框
        timePopup = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        timePopup.setOnTimeSelectListener(this);

        // 城市选择框
        cityPickerPopup = new OptionsPopupWindow(this);
        CityIndex cityIndex = new CityIndex(this);
        provinces = cityIndex.getProvinceNames();
        cities = cityIndex.getCityNames();
        districts = cityIndex.getAreaNames();
        // With linkage set to true, the lists are treated as dependent, so city and district
        // follow the chosen province.
        cityPickerPopup.setPicker(provinces, cities, districts, true);
        cityPickerPopup.setLabels("省", "市", "区");
        // Preselects the first province and its first city; the district wheel starts at 0.
        cityPickerPopup.setSelectOptions(0, 0);
        cityPickerPopup.setOnOptionsSelectListener(this);

        infoPlugin = new SchedulePanel(findViewById(R.id.schedule_card));
        noticePlugin = new CalendarDayHolder(findViewById(R.id.plugin_1));
        // 天气插件
        weatherPlugin = new WeatherCard(findViewById(R.id.weather_plugin));

        // 向主线程注册广播的意图过滤
        IntentFilter weatherFilter = new IntentFilter("weather.update.succeed");
        registerReceiver(weatherReceiver, weatherFilter);

        // 设置
        findViewById(R.id.city).setOnClickListener(this);
        findViewById(R.id.calendar_set).setOnClickListener(this);
        // dateText is assigned here, before initViews uses it in createCalendarView.
        dateText = (TextView) findViewById(R.id.calendar_title_text);
        findViewById(R.id.calendar_title_text).setOnClickListener(this);
        findViewById(R.id.calendar_title_today).setOnClickListener(this);
        findViewById(R.id.calendar_title_feedback).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This order is required: initComponents creates the plugins and dateText that initViews
        // relies on.
        initComponents();

        initViews();

        UmengUpdateAgent.update(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews has created the intent.
        if (weatherIntent != null) {
            stopService(weatherIntent);
        }
        unregisterReceiver(weatherReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 捕捉返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: the first press always shows the toast, because lastBackPressTime starts at
            // 0. A second press within 2000 ms exits; a press after more than 2000 ms shows the
            // toast again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.show(this, "再按一次返回键退出");
            } else {
                // System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
            // Returning true consumes Back so that the default handling does not finish the
            // activity.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses analytics here, paired with the resume call in onResume.
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }

}
