/*
 * Stores and reads single values in the private preferences file calendar_share_data, choosing the
 * typed accessor from the runtime class of the value. put writes through EditorCompat. get picks
 * the type from the default it is given, so that default must match how the key was written.
 */
package com.norlaro.android.windcalendar.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {

    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences("calendar_share_data",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else editor.putString(key, object.toString());

        EditorCompat.applyOrCommit(editor);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("calendar_share_data",
                Context.MODE_PRIVATE);
        // The default's type selects the getter, so get(ctx, k, 0) reads an int. A key stored with
        // a different type makes the platform getter throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // Reached for a null default or any unlisted type, so such a call returns null without
        // reading anything.
        return null;
    }

}
