/*
 * Reads rows from the bundled database opened through AssetsDatabaseManager. Each finder runs one
 * query and copies a matching row into a fresh entity, or returns that entity untouched when
 * nothing matches. findDateIndex turns a date string into a RewardEntity whose points and limit
 * (the jx and gz columns) are the keys that findAlmanacByIndex looks up.
 */
package com.norlaro.android.windcalendar.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlaro.android.windcalendar.db.entity.RewardEntity;
import com.norlaro.android.windcalendar.db.entity.StarterFeature;
import com.norlaro.android.windcalendar.db.entity.TaskEntity;
import com.norlaro.android.windcalendar.db.entity.VersionEntity;

public class CalendarQueryDao {

    private AssetsDatabaseManager databaseManager;
    private SQLiteDatabase database;

    /**
     * AssetsDatabaseManager.init must run before this constructor, or getInstance returns null and
     * this throws. database is also null when the asset copy failed, and every finder then throws
     * on rawQuery.
     */
    public CalendarQueryDao() {
        databaseManager = AssetsDatabaseManager.getInstance();
        database = databaseManager.openDatabase("datebase.db");
    }

    public StarterFeature findFeature(int index) {
        StarterFeature feature = new StarterFeature();
        // The index is placed straight into the SQL text. Only the first matching row is read.
        Cursor cursor = database.rawQuery("Select * from feature where _index = " + index, null);
        if (cursor.moveToNext()) {
            feature.setIndex(cursor.getInt(cursor.getColumnIndex("_index")));
            feature.setName(cursor.getString(cursor.getColumnIndex("name")));
            feature.setDate(cursor.getString(cursor.getColumnIndex("date")));
            feature.setRuler(cursor.getString(cursor.getColumnIndex("ruler")));
            // The saint column goes to setSanint, named as it stands.
            feature.setSanint(cursor.getString(cursor.getColumnIndex("saint")));
            feature.setAttribute(cursor.getString(cursor.getColumnIndex("attribute")));
            feature.setPoint(cursor.getString(cursor.getColumnIndex("point")));
            feature.setDetail(cursor.getString(cursor.getColumnIndex("point_detail")));
            feature.setAdvantage(cursor.getString(cursor.getColumnIndex("advantage")));
            feature.setShortcoming(cursor.getString(cursor.getColumnIndex("shortcoming")));
        }
        // The cursor is closed before the entity is returned.
        cursor.close();
        return feature;
    }

    public VersionEntity findAlmanacByIndex(RewardEntity reward) {
        VersionEntity version = new VersionEntity();
        // Matches YJData rows whose jx equals the reward's points and whose gz equals its limit.
        // The yi column becomes the name and ji the description.
        Cursor cursor = database.rawQuery("Select * from YJData where jx = " + reward.getPoints() + " AND gz = " + reward.getLimit(), null);
        if (cursor.moveToNext()) {
            version.setName(cursor.getString(cursor.getColumnIndex("yi")));
            version.setDesc(cursor.getString(cursor.getColumnIndex("ji")));
            // Limit and points are copied into version and status only when a row matched.
            version.setVersion(reward.getLimit());
            version.setStatus(reward.getPoints());
        }
        cursor.close();
        return version;
    }

    public RewardEntity findDateIndex(String date){
        RewardEntity reward = new RewardEntity();
        // The date is bound as a parameter. Because the loop reads every row, the last of several
        // matching rows wins.
        Cursor cursor = database.rawQuery("Select * from IndexTable where _Date = ?", new String[]{String.valueOf(date)});
        while (cursor.moveToNext()){
            reward.setLabel(cursor.getString(cursor.getColumnIndex("_Date")));
            reward.setPoints(cursor.getInt(cursor.getColumnIndex("jx")));
            reward.setLimit(cursor.getInt(cursor.getColumnIndex("gz")));
        }
        cursor.close();
        return reward;
    }

    public TaskEntity findLoveLegend(int index){
        TaskEntity task = new TaskEntity();
        // Joins love and legend on _index, keeping the row for the given index. love_detail maps
        // to icon, partner to subtitle, man to summary, woman to detail and legend_detail to
        // title.
        Cursor cursor = database.rawQuery("Select * from love,legend where love._index = legend._index and love._index = "+index,null);
        if (cursor.moveToNext()){
            task.setIcon(cursor.getString(cursor.getColumnIndex("love_detail")));
            task.setSubtitle(cursor.getString(cursor.getColumnIndex("partner")));
            task.setSummary(cursor.getString(cursor.getColumnIndex("man")));
            task.setDetail(cursor.getString(cursor.getColumnIndex("woman")));
            task.setTitle(cursor.getString(cursor.getColumnIndex("legend_detail")));
        }
        cursor.close();
        return task;
    }

}
