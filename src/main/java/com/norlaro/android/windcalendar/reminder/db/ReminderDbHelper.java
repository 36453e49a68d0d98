/*
 * SQLiteOpenHelper holding the reminder schema at version 1: a reminderdatetag table and
 * ReminderTable. The constructors chain to the four-argument one, with the shorter forms passing a
 * null factory and version 1. onUpgrade drops both tables and recreates them, so any upgrade
 * discards every stored reminder and tag.
 */
package com.norlaro.android.windcalendar.reminder.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class ReminderDbHelper extends SQLiteOpenHelper {

	public ReminderDbHelper(Context context, String name) {
		this(context, name, null);
	}

	public ReminderDbHelper(Context context, String name,
			CursorFactory factory) {
		this(context, name, null, 1);
	}

	public ReminderDbHelper(Context context, String name, CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE IF NOT EXISTS " + "reminderdatetag"
				+ "(" + "tagID" + " integer primary key autoincrement,"
				+ "year" + " integer,"
				+ "month" + " integer,"
				+ "day" + " integer,"
				+ "reminderID" + " integer" + ")";
		db.execSQL(sql);

		// Has no IF NOT EXISTS, so it relies on running only on a fresh database or after
		// onUpgrade has dropped the table.
		String sql2 = "CREATE TABLE ReminderTable(id INTEGER PRIMARY KEY,title TEXT,date TEXT,time INTEGER,repeat BOOLEAN,repeat_type INTEGER)";
		db.execSQL(sql2);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < newVersion) {
			db.execSQL("DROP TABLE IF EXISTS ReminderTable");
			db.execSQL("DROP TABLE IF EXISTS reminderdatetag");
			this.onCreate(db);
		}
	}

}
