/*
 * Data access for the two tables that ReminderDbHelper creates in ReminderDatabase.db.
 * ReminderTable holds one row per reminder, and reminderdatetag holds rows linking a year, month
 * and day to a reminder id. addReminder inserts a reminder and returns its new id. getReminder and
 * getReminders read reminders back. addTags and getReminderIds write and look up date tags.
 * deleteReminder removes a reminder together with its tags.
 */
package com.norlaro.android.windcalendar.reminder.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlaro.android.windcalendar.model.Reminder;
import com.norlaro.android.windcalendar.reminder.model.ReminderDateTag;

import java.util.ArrayList;

public class ReminderDao {
	private ReminderDbHelper dbHelper = null;

	public ReminderDao(Context context) {
		super();
		// Each DAO makes its own helper; ReminderAlarmReceiver builds a new DAO on every alarm.
		dbHelper = new ReminderDbHelper(context, "ReminderDatabase.db");
	}

	/**
	 * Add Reminder Item
	 */
	public int addReminder(Reminder reminder) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("title", reminder.getTitle());
		values.put("date", reminder.getDate());
		values.put("time", reminder.getTime());
		values.put("repeat", reminder.getRepeat());
		values.put("repeat_type", reminder.getRepeatType());

		// The insert and the max(id) query share one transaction so the id read back belongs to
		// the row just inserted. Example: with ids 1 to 4 stored, the new row gets 5 and 5 is
		// returned.
		db.beginTransaction(); // Begins the transaction
		// Stays -1 if the query yields no row.
		int id = -1;
		try {
			db.insert("ReminderTable", null, values);

			String sql = "select max(id) from ReminderTable";
			Cursor cursor = db.rawQuery(sql, null);

			if (cursor.moveToFirst()) {
				id = (int) cursor.getLong(0);
			}

			cursor.close();
			db.setTransactionSuccessful(); // Marks the current transaction as successful.
		} finally {
			db.endTransaction();
		}
		return id;
	}

	public Reminder getReminder(int id) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("ReminderTable", new String[] { "id", "title", "date", "time",
				"repeat", "repeat_type" }, "id=?",
				new String[] { String.valueOf(id) }, null, null,
				null, null);
		// Stays null when no row has this id. ReminderAlarmReceiver checks for that before
		// posting.
		Reminder reminder = null;
		if (cursor.moveToFirst()) {
			int id2 = cursor.getInt(0);
			String title = cursor.getString(1);
			String date = cursor.getString(2);
			String time = cursor.getString(3);
			int repeat = cursor.getInt(4);
			int repeat_type = cursor.getInt(5);
			reminder = new Reminder(id2, title, date, time, repeat, repeat_type);
		}
		cursor.close();
		return reminder;
	}

	/** All stored reminders, for rescheduling after boot. */
	public ArrayList<Reminder> getReminders() {
		Cursor cursor = dbHelper.getReadableDatabase().query("ReminderTable", new String[] { "id", "title",
				"date", "time", "repeat", "repeat_type" }, null, null, null, null, null);
		ArrayList<Reminder> reminders = new ArrayList<Reminder>();
		while (cursor.moveToNext()) {
			reminders.add(new Reminder(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getInt(4), cursor.getInt(5)));
		}
		cursor.close();
		return reminders;
	}

	public void addTags(ArrayList<ReminderDateTag> tags) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// One insert per tag with no duplicate check, so adding the same tag twice stores two
		// rows.
		for (int i = 0; i < tags.size(); i++) {
			ReminderDateTag tag = tags.get(i);
			
			ContentValues values = new ContentValues();
			values.put("year", tag.getYear());
			values.put("month", tag.getMonth());
			values.put("day", tag.getDay());
			values.put("reminderID", tag.getReminderId());
			db.insert("reminderdatetag", null, values);
		}
	}

	public String[] getReminderIds(int year, int month, int day) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("reminderdatetag", new String[] {
				"reminderID" }, "year=? and month=? and day=?",
				new String[] { String.valueOf(year), String.valueOf(month), String.valueOf(day) }, null, null,
				null);
		// Sized from the row count, so a day with no tags gives a zero-length array, not null.
		String[] reminderIds = new String[cursor.getCount()];
		int i = 0;
		while (cursor.moveToNext()) {
			reminderIds[i] = cursor.getString(cursor.getColumnIndex("reminderID"));
			i++;
		}

		cursor.close();
		return reminderIds;
	}

	/**
	 * Del Reminder Item
	 */
	public void deleteReminder(int id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction(); // Begins the transaction
		try {
			// Both deletes run in one transaction so a reminder and its date tags are removed
			// together or not at all.
			db.delete("ReminderTable", "id=?", new String[] { String.valueOf(id) });

			db.delete("reminderdatetag", "reminderID =?", new String[] { String.valueOf(id) });

			db.setTransactionSuccessful(); // Marks the current transaction as successful.
		} finally {
			db.endTransaction();
		}
	}
}
