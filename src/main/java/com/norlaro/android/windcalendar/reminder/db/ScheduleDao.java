/*
 * Wraps an SQLiteOpenHelper built inline around one table. Records are added, listed for a single
 * day by matching the start of summary, and deleted by id.
 */
package com.norlaro.android.windcalendar.reminder.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlaro.android.windcalendar.model.Record;

import java.util.ArrayList;

/**
 * Schedule records (model/Record) in ScheduleDatabase.db. summary holds "yyyy/M/d HH:mm".
 */
public class ScheduleDao {
	private SQLiteOpenHelper dbHelper;

	public ScheduleDao(Context context) {
		// Version 1 with an empty onUpgrade, so the table is created only when the database file
		// is first made.
		dbHelper = new SQLiteOpenHelper(context, "ScheduleDatabase.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE ScheduleTable(id INTEGER PRIMARY KEY,score INTEGER,level INTEGER,title TEXT,summary TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * id is left out so SQLite assigns it as the INTEGER PRIMARY KEY.
	 */
	public void addRecord(Record record) {
		ContentValues values = new ContentValues();
		values.put("score", record.getScore());
		values.put("level", record.getLevel());
		values.put("title", record.getTitle());
		values.put("summary", record.getSummary());
		dbHelper.getWritableDatabase().insert("ScheduleTable", null, values);
	}

	public ArrayList<Record> getRecords(int year, int month, int day) {
		// The pattern is year/month/day, unpadded, then a space and anything after. It matches
		// only summaries written without leading zeros, and the space keeps day 1 from also
		// matching days 10 to 19.
		Cursor cursor = dbHelper.getReadableDatabase().query("ScheduleTable",
				new String[] { "id", "score", "level", "title", "summary" }, "summary LIKE ?",
				new String[] { year + "/" + month + "/" + day + " %" }, null, null, "id");
		ArrayList<Record> records = new ArrayList<Record>();
		// Columns are read by their position in the projection above: id, score, level, title,
		// summary.
		while (cursor.moveToNext()) {
			records.add(new Record(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
					cursor.getString(3), cursor.getString(4)));
		}
		cursor.close();
		return records;
	}

	/**
	 * Deleting an id that is not in the table removes nothing and raises no error.
	 */
	public void deleteRecord(int id) {
		dbHelper.getWritableDatabase().delete("ScheduleTable", "id=?", new String[] { String.valueOf(id) });
	}
}
