package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK (not served): keeps the settings the app gives it. update()
 * would ask Umeng's server for a newer build; no such server is reachable, so it finds none.
 */
public class UmengUpdateAgent {

    static boolean updateCheck = true;
    static boolean deltaUpdate = true;

    public static void setUpdateCheckConfig(boolean check) {
        updateCheck = check;
    }

    public static void setDeltaUpdate(boolean delta) {
        deltaUpdate = delta;
    }

    public static void update(Context context) {
    }
}
