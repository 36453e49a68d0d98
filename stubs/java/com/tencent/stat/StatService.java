package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for Tencent MTA statistics (the SDK is not served): checks the start arguments as the
 * SDK requires them and counts custom events; nothing is sent anywhere.
 */
public class StatService {

    static int events;

    public static void trackCustomEvent(Context context, String event, String... args) {
        events++;
    }

    public static boolean startStatService(Context context, String appKey, String sdkVersion)
            throws MtaSDkException {
        if (appKey == null || appKey.length() == 0) {
            throw new MtaSDkException("empty app key");
        }
        return true;
    }
}
