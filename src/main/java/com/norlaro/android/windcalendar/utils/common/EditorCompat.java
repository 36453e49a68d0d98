/*
 * Looks up SharedPreferences.Editor.apply by reflection once and keeps it in a static field.
 * applyOrCommit then calls it on each editor it is given, and falls back to a synchronous commit
 * when the lookup found nothing or the reflective call throws.
 */
package com.norlaro.android.windcalendar.utils.common;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Uses Editor.apply() when it exists, otherwise falls back to commit()
class EditorCompat {

    /**
     * Computed once when the class loads, and stays null when the method lookup fails.
     */
    private static final Method applyMethod = findApplyMethod();

    private static Method findApplyMethod() {
        Method method = null;
        try {
            Class clz = SharedPreferences.Editor.class;
            method = clz.getMethod("apply");
        } catch (NoSuchMethodException e) {
        }

        return method;
    }

    /**
     * Returns right after a successful apply, so commit runs only on the fallback paths.
     */
    public static void applyOrCommit(SharedPreferences.Editor editor) {
        try {
            if (applyMethod != null) {
                applyMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }
        editor.commit();
    }
}
