/*
 * Static entry points that store ints, booleans and strings as text in the cache. Each method
 * first calls initManager, which lazily builds one shared CacheManager over the CacheDatabase
 * singleton. Reads fall back to the caller's default and writes report false when anything fails,
 * with the failure logged rather than thrown. Ints and booleans go through the same string path,
 * so a key written as one type can be read as text or as another type.
 */
package com.norlaro.android.windcalendar.utils.cache;

import android.content.Context;

import com.norlaro.android.windcalendar.utils.common.LogUtil;

public class CacheFacade {

    /**
     * Built once by initManager; while it is null, each public call retries creating it, and if
     * the later call on it throws, that call's catch returns the default or false.
     */
    private static CacheManager cacheManager;

    public static int getInt(Context context, String key, int defaultValue) {
        try {
            initManager(context);
            String val = cacheManager.getString(key, null);
            // Integer.valueOf throws on a missing key (null) or non-numeric text such as "abc",
            // which lands in the catch and returns defaultValue; otherwise the parsed number
            // replaces it.
            int value = Integer.valueOf(val);
            if (value != defaultValue) {
                defaultValue = value;
            }
        } catch (Throwable e) {
            LogUtil.logErrorWithThrowable("ups_cache", "Get Boolean Cache Wrong!", e);
        }
        return defaultValue;
    }

    /** Booleans are stored as "true" / "false"; anything else gives defaultValue. */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        String value = getString(context, key, null);
        // The comparison is case-sensitive, so a stored "TRUE" or "1" falls through to
        // defaultValue.
        return value == null ? defaultValue : "true".equals(value) || (!"false".equals(value) && defaultValue);
    }

    public static boolean saveBoolean(Context context, String key, boolean value, long interval) {
        // String.valueOf yields exactly "true" or "false", the two values getBoolean recognizes.
        return saveString(context, key, String.valueOf(value), interval);
    }

    public static String getString(Context context, String key, String defaultValue) {
        try {
            initManager(context);
            defaultValue = cacheManager.getString(key,defaultValue);
        } catch (Throwable e) {
            LogUtil.logErrorWithThrowable("ups_cache", "Get Cache String Wrong!", e);
        }
        return defaultValue;
    }

    /**
     * Synchronized so that concurrent first calls create only one CacheManager.
     */
    private static synchronized void initManager(Context context) {
        try {
            if (cacheManager == null) {
                // 存储缓存数据，目前采用的是数据库的方式。
                cacheManager = new CacheManager(CacheDatabase.getInstance(context));
            }
        } catch (Throwable e) {
            LogUtil.logErrorWithThrowable("ups_cache", "Proxy_String_CacheManger Wrong!", e);
        }
    }

    public static boolean saveInt(Context context, String key, int value, long interval) {
        boolean saveResult = false;
        try {
            initManager(context);
            String realValue = String.valueOf(value);
            // The int is stored as decimal text, e.g. 42 becomes "42", so getInt or getString can
            // read it back.
            saveResult = cacheManager.save(key, realValue, interval);
        } catch (Throwable e) {
            LogUtil.logErrorWithThrowable("ups_cache", "Save Cache Wrong!", e);
        }
        return saveResult;
    }

    /**
     * 保存String型缓存
     *
     * @param context  Android Context 上下文
     * @param key      Cache key
     * @param value    Cache内容
     * @param interval Cache保存时间
     * @return true:保存成功，false:保存失败
     */
    public static boolean saveString(Context context, String key, String value, long interval) {
        boolean saveResult = false;
        try {
            initManager(context);
            saveResult = cacheManager.save(key, value, interval);
        } catch (Throwable e) {
            LogUtil.logErrorWithThrowable("ups_cache", "Save Cache Wrong!", e);
        }
        return saveResult;
    }

}
