// Stand-in for the offer-wall client's download cache: an offer's apk lives in the cache folder
// under its md5.
package com.daldarix.upsdk.rice.libs.adsbase.offer.cache;

import android.content.Context;

import com.daldarix.upsdk.rice.os.offerwall.CacheStateStore;

import java.io.File;

public class CacheManager {
    private static CacheManager instance;
    private final File dir;
    private CacheStateStore stateCallback;

    private CacheManager(Context context) {
        dir = new File(context.getCacheDir(), "offers");
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    public void setStateCallback(CacheStateStore callback) {
        this.stateCallback = callback;
    }

    public File getCachedFile(String url, String md5) {
        if (url == null || url.length() == 0 || md5 == null || md5.length() == 0) {
            return null;
        }
        return new File(dir, md5 + ".apk");
    }
}
