/*
 * Keeps one process-wide CacheDatabase named "ups_db" at version 1, built lazily under the class
 * lock; later calls return that same object whatever Context they pass.
 */
package com.norlaro.android.windcalendar.utils.cache;

import android.content.Context;

import com.norlaro.android.windcalendar.utils.common.LogUtil;

public class CacheDatabase extends CacheDbHelper {
    // cache database
    private static CacheDatabase instance = null;

    public CacheDatabase(Context context, String name, int version) {
        super(context, name, version);
    }

    /**
     * If construction throws, the error is logged and null is returned, and the next call tries
     * again.
     */
    public static synchronized CacheDatabase getInstance(Context context) {
        try {
            if (instance == null) {
                instance = new CacheDatabase(context, "ups_db", 1);
            }
        } catch (Throwable e) {
            LogUtil.logErrorWithThrowable("ups_cache", "数据库初始化失败！", e);
        }
        return instance;
    }
}
