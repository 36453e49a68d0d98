package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's settings (not served).
 */
public class UpdateConfig {

    public static void setDeltaUpdate(boolean delta) {
        UmengUpdateAgent.deltaUpdate = delta;
    }
}
