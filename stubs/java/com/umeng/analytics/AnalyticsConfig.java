package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics settings (not served).
 */
public class AnalyticsConfig {

    static boolean encrypt;

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
