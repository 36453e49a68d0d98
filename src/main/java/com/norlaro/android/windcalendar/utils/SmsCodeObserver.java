/*
 * Re-reads the newest inbox message on every change notification and posts any code it finds to
 * the handler given at construction, as a message with what 1.
 */
package com.norlaro.android.windcalendar.utils;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS store; when a message arrives, the verification code (4 to 6 digits) of the
 * newest inbox message is sent to the handler as msg.obj.
 */
public class SmsCodeObserver extends ContentObserver {
    /**
     * The lookarounds reject digits inside a longer number: "code 123456" yields 123456, while a
     * run of 8 digits yields nothing.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
    private final Activity activity;
    private final Handler handler;

    public SmsCodeObserver(Activity activity, Handler handler) {
        // Passing the handler makes onChange run on that handler's thread.
        super(handler);
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Sorting by date descending puts the newest message first, which moveToFirst picks; the
        // query can return null, which is checked next.
        Cursor cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[] {"body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                Matcher matcher = CODE.matcher(cursor.getString(0));
                if (matcher.find()) {
                    // Only the first match is sent. A change that does not touch the newest
                    // message can send the same code again.
                    handler.sendMessage(Message.obtain(handler, 1, matcher.group()));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
