/*
 * Lists one date's schedule records and reminders in two swipe-menu lists. The constructor gives
 * both lists one ScheduleMenuCreator and a click listener each; the listeners reach back into this
 * panel's package fields for the lists, adapters and DAOs. showDate must run before any menu
 * click, since it creates the lists the listeners read and remove from.
 */
package com.norlaro.android.windcalendar.plugins;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.plugins.adapters.DateAdapter;
import com.norlaro.android.windcalendar.plugins.adapters.ScheduleAdapter;
import com.norlaro.android.windcalendar.reminder.db.ReminderDao;
import com.norlaro.android.windcalendar.reminder.db.ScheduleDao;
import com.norlaro.android.windcalendar.model.Record;
import com.norlaro.android.windcalendar.model.Reminder;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class SchedulePanel {

	Context context;

	private SwipeMenuListView scheduleListView;

	private SwipeMenuListView reminderListView;
	DateAdapter reminderAdapter;
	ScheduleDao scheduleDao;

	List<Reminder> reminderList;

	ArrayList<Record> scheduleList;

	ScheduleAdapter scheduleAdapter;

	ReminderDao reminderDao;

	public SchedulePanel(View ownerView) {
		context = ownerView.getContext();
		scheduleDao = new ScheduleDao(context);
		reminderDao = new ReminderDao(context);
		scheduleListView = (SwipeMenuListView) ownerView
				.findViewById(R.id.plan_list);

		reminderListView = (SwipeMenuListView) ownerView
				.findViewById(R.id.reminder_list);

		ScheduleMenuCreator menuCreator = new ScheduleMenuCreator(this);
		scheduleListView.setMenuCreator(menuCreator);
		reminderListView.setMenuCreator(menuCreator);

		scheduleListView
				.setOnMenuItemClickListener(new ScheduleMenuItemListener(this));

		reminderListView
				.setOnMenuItemClickListener(new ReminderMenuItemListener(this));
	}

	/**
	 * Converts dp to pixels using the display density and truncates the result; at density 2.0, 90
	 * dp gives 180 px.
	 */
	private int dipToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, context.getResources().getDisplayMetrics());
	}

	// lets the menu creator reach the private conversion
	static int dipToPx(SchedulePanel panel, int dp) {
		return panel.dipToPx(dp);
	}

	public void showDate(LocalDate localDate) {
		// New lists are made on every call. The adapters built below wrap these lists, so menu
		// deletes from them appear in the rows.
		scheduleList = new ArrayList<Record>();
		reminderList = new ArrayList<Reminder>();
		int year = localDate.getYear();
		int month = localDate.getMonthOfYear();
		int day = localDate.getDayOfMonth();

		// 日程记录
		ArrayList<Record> records = scheduleDao.getRecords(year, month, day);
		// A null or empty result hides the list instead of setting an adapter.
		if (records != null && records.size() > 0) {
			scheduleList.addAll(records);
			scheduleAdapter = new ScheduleAdapter(context, scheduleList);
			scheduleListView.setAdapter(scheduleAdapter);
			scheduleListView.setVisibility(View.VISIBLE);
		}else{
			scheduleListView.setVisibility(View.GONE);
		}

		// 日程提醒记录
		String[] reminderIds = reminderDao.getReminderIds(year, month, day);
		for (String reminderId : reminderIds) {
			// Ids arrive as strings and are parsed here; a non-numeric id throws
			// NumberFormatException.
			int id = Integer.valueOf(reminderId);
			Reminder reminder = reminderDao.getReminder(id);
			reminderList.add(reminder);
		}
		// reminderList gets one entry per id, so it is non-empty exactly when reminderIds is.
		if (reminderIds.length > 0 && reminderList.size() > 0) {
			reminderAdapter = new DateAdapter(context, reminderList);
			reminderListView.setAdapter(reminderAdapter);
			reminderListView.setVisibility(View.VISIBLE);
		} else {
			reminderListView.setVisibility(View.GONE);
		}

	}

}
