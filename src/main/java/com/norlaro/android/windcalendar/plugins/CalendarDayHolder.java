/*
 * Fills one day's detail view from a LocalDate: the day number, lunar date, weekday, week of year
 * with solar term, GanZhi year with zodiac animal, and an almanac entry found through
 * CalendarQueryDao. The constructor looks up every TextView once, and bindDate only writes to
 * them, so bindDate can be called again for each new date.
 */
package com.norlaro.android.windcalendar.plugins;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.calendar.engine.DateFormatter;
import com.norlaro.android.windcalendar.calendar.engine.SolarTerms;
import com.norlaro.android.windcalendar.db.CalendarQueryDao;
import com.norlaro.android.windcalendar.db.entity.RewardEntity;
import com.norlaro.android.windcalendar.db.entity.VersionEntity;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CalendarDayHolder implements View.OnClickListener {
	private Context context;
	private TextView dayText = null;
	private TextView lunarDateText = null;
	private TextView weekText = null;
	private TextView weekOfYearText = null;
	private TextView yearText = null;
	private TextView titleText = null;
	private TextView subtitleText =  null;
	/**
	 * Builds the almanac lookup key: four-digit year, then zero-padded month and day, joined by
	 * hyphens.
	 */
	private DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
	/**
	 * Every id looked up here must exist in the view; a missing one leaves its field null, and the
	 * matching setText in bindDate then throws.
	 */
	public CalendarDayHolder(View view) {
		context = view.getContext();
		dayText = (TextView) view.findViewById(R.id.day);
		lunarDateText = (TextView) view.findViewById(R.id.lunar_date);
		weekText = (TextView) view.findViewById(R.id.lunar_day);
		weekOfYearText = (TextView) view.findViewById(R.id.sub_lunar_day);
		yearText = (TextView) view.findViewById(R.id.lunar_month);
		titleText = (TextView) view.findViewById(R.id.day_author);
		subtitleText = (TextView) view.findViewById(R.id.day_title);
		view.findViewById(R.id.share_calendar).setOnClickListener(this);
		init();
	}

	private void init() {

	}

	public void bindDate(LocalDate date) {
		
		// The concatenation turns the int into text; passing the bare int would call the setText
		// overload that reads it as a string resource id.
		dayText.setText(date.getDayOfMonth()+"");
		DateFormatter formatter = new DateFormatter();
		String lunarDate1 = formatter.getLunarDate(date.getYear(),date.getMonthOfYear(),date.getDayOfMonth(),true);
		lunarDateText.setText(formatter.getLunarPrefix()+lunarDate1);
		
		DateTimeFormatter dayOfWeekFormat = DateTimeFormat.forPattern("E");		
		weekText.setText(date.toString(dayOfWeekFormat));
		
		// Joda's ISO week number runs from 1 to 53; days in early January can belong to the last
		// week of the previous week-year.
		String weekOfYear = "第 " + date.getWeekOfWeekyear() + " 周";
		String solarTerm = SolarTerms.getSolarTerm(date.getMonthOfYear(),date.getDayOfMonth());
		weekOfYearText.setText(weekOfYear + "  " + solarTerm);
		
		// Zodiac year and animal are taken from the lunar year of the date converted above.
		String ganZhiYear = formatter.getGanZhiYear(formatter.getLunarYear());
		String animal = formatter.getAnimal(formatter.getLunarYear());
		yearText.setText(ganZhiYear+"（"+animal+"）年");
		
		CalendarQueryDao queryDao = new CalendarQueryDao();
		// There are two lookups: the date string finds an index entity, and that entity finds the
		// almanac. The almanac is used without a check, so it must exist for every date bound.
		RewardEntity dateIndex = queryDao.findDateIndex(date.toString(dateFormatter));
		VersionEntity almanac = queryDao.findAlmanacByIndex(dateIndex);
		titleText.setText(almanac.getName());
		subtitleText.setText(almanac.getDesc());
	}

	public void onClick(View v) {
		
	}
}
