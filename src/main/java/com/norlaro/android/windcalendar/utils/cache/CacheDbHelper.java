/*
 * Stores byte values under string keys in one table with an absolute expiry time. saveCache writes
 * or overwrites a row, and getCache returns its bytes only while the row is unexpired. Both
 * methods are synchronized on the helper, so one instance runs its own reads and writes one at a
 * time.
 */
package com.norlaro.android.windcalendar.utils.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Key/value cache table; an entry saved with interval (ms) below 0 never expires. */
public class CacheDbHelper extends SQLiteOpenHelper {

    public CacheDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cache (cache_key TEXT PRIMARY KEY, cache_value BLOB, expire_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized boolean saveCache(String key, byte[] value, long interval) {
        ContentValues values = new ContentValues();
        values.put("cache_key", key);
        values.put("cache_value", value);
        // Turns the relative interval into an absolute time: an interval of 60000 expires one
        // minute after the save, while any negative interval stores -1.
        values.put("expire_time", interval < 0 ? -1L : System.currentTimeMillis() + interval);
        // replace overwrites any row with the same key; it returns -1 on failure, which becomes
        // false.
        return getWritableDatabase().replace("cache", null, values) != -1;
    }

    public synchronized byte[] getCache(String key) {
        Cursor c = getReadableDatabase().query("cache", new String[]{"cache_value", "expire_time"},
                "cache_key = ?", new String[]{key}, null, null, null);
        try {
            if (c.moveToFirst()) {
                long expire = c.getLong(1);
                // An expired row is ignored, not deleted. With interval 0 the stored time equals
                // the save time, so any later read finds the row already expired.
                if (expire < 0 || expire > System.currentTimeMillis()) {
                    return c.getBlob(0);
                }
            }
            return null;
        } finally {
            c.close();
        }
    }
}
