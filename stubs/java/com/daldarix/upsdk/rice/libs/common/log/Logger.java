// Stand-in for the offer-wall client's logger (android.util.Log).
package com.daldarix.upsdk.rice.libs.common.log;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    private static final String TAG = "offerwall";

    public static void log(String msg, Object... args) {
        Log.d(TAG, msg + " " + Arrays.toString(args));
    }

    public static void warn(String msg, Object... args) {
        Log.w(TAG, msg + " " + Arrays.toString(args));
    }

    public static void logError(Throwable e) {
        Log.e(TAG, "", e);
    }
}
