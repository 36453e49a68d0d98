/*
 * Guards byte-array reads and writes to a CacheDatabase. A null database, null value or empty key
 * returns false or null at once, and any Throwable from the database is logged and turned into
 * that same failure result rather than thrown.
 */
package com.norlaro.android.windcalendar.utils.cache;

import android.text.TextUtils;

import com.norlaro.android.windcalendar.utils.common.LogUtil;

public class ByteCacheStore {

    private CacheDatabase database;

    /**
     * Package-private, so only classes in this package can build one; with a null database every
     * save returns false and every load returns null.
     */
    ByteCacheStore(CacheDatabase database) {
        this.database = database;
    }

    protected boolean save(String key, byte[] value, long interval) {
        try {
            if (value == null || database == null || TextUtils.isEmpty(key)) {
                return false;
            }
            return database.saveCache(key, value, interval);
        } catch (Throwable e) {
            LogUtil.logErrorWithThrowable("ups_cache", "保存失败！", e);
            return false;
        }
    }

    protected byte[] load(String key) {
        try {
            if (database == null || TextUtils.isEmpty(key)) {
                return null;
            }
            return database.getCache(key);
        } catch (Throwable e) {
            LogUtil.logErrorWithThrowable("ups_cache", "获取缓存失败！", e);
        }
        return null;
    }
}
