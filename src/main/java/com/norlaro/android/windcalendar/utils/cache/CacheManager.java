/*
 * Converts strings to and from UTF-8 bytes on top of a ByteCacheStore over the given database.
 * Reads trim the decoded text and treat a missing, blank or undecodable entry as absent, returning
 * defaultValue. Writes reject a null key or value and otherwise pass the bytes and interval
 * straight through.
 */
package com.norlaro.android.windcalendar.utils.cache;

import com.norlaro.android.windcalendar.utils.common.LogUtil;

/**
 * description: 使用数据库存储缓存数据，目前只支持String类型。
 */
public class CacheManager {

    ByteCacheStore byteStore;

    public CacheManager(CacheDatabase database) {
        byteStore = new ByteCacheStore(database);
    }

    public String getString(String key, String defaultValue) {
        String value = null;
        try {
            byte[] cacheData = byteStore.load(key);
            if (cacheData != null) {
                value = new String(cacheData, "UTF-8");
                if (value != null) {
                    value = value.trim();
                    // For example, a stored "   " trims to empty and gives defaultValue, so a
                    // blank string can never be read back as such.
                    if (value.length() <= 0) {
                        value = null;
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.logErrorWithThrowable("ups_test", "获得key值失败！", e);
        }
        if (value == null) {
            value = defaultValue;
        }
        return value;

    }

    public boolean save(String key, String value, long interval) {
        boolean reslt = false;
        if (value == null || key == null) {
            return reslt;
        }
        try {
            if (value != null) {
                byte[] valueBytes = value.getBytes("UTF-8");
                reslt = byteStore.save(key, valueBytes, interval);
            }
        } catch (Throwable e) {
            LogUtil.logErrorWithThrowable("ups_cache", "缓存出错！", e);
        }
        return reslt;
    }
}
