package com.norlaro.android.windcalendar.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page-level analytics: each screen reports its resume and pause, and the tracker sets how
 * reports are sent.
 */
public class AnalyticsUtil {

    public static class Tracker {
        private final Context context;

        Tracker(Context context) {
            this.context = context;
        }

        /** Sets the report policy (1: send the batch at launch). */
        public void init(int policy) {
            MobclickAgent.setDefaultReportPolicy(context, policy);
        }
    }

    public static Tracker getTracker(Context context) {
        return new Tracker(context.getApplicationContext());
    }

    public static void resumeAnalytics(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void pauseAnalytics(Context context) {
        MobclickAgent.onPause(context);
    }
}
