/*
 * Thin wrappers over android.util.Log.e that write at error level. Every method passes tag and
 * message straight through, and the throwable variants also hand the exception to Log so its stack
 * trace is logged.
 */
package com.norlaro.android.windcalendar.utils.common;

import android.util.Log;

public class LogUtil {

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable tr) {
        Log.e(tag, message, tr);
    }

    public static void logErrorMessage(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logErrorMessageWithThrowable(String tag, String message, Throwable tr) {
        Log.e(tag, message, tr);
    }

    public static void logErrorTagged(String tag, String message) {
        Log.e(tag, message);
    }
}
