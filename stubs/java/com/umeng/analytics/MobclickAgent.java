package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (not served): counts the page sessions the app reports and
 * keeps its report policy; nothing is sent anywhere.
 */
public class MobclickAgent {

    static int policy;
    static int resumed;

    public static void updateOnlineConfig(Context context) {
    }

    public static void setDefaultReportPolicy(Context context, int reportPolicy) {
        policy = reportPolicy;
    }

    public static synchronized void onResume(Context context) {
        resumed++;
    }

    public static synchronized void onPause(Context context) {
        resumed--;
    }
}
