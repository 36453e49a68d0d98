package com.tencent.stat;

/**
 * Stand-in for Tencent MTA's settings (the SDK is not served).
 */
public class StatConfig {

    static boolean debug;
    static boolean autoExceptionCaught = true;

    public static void setDebugEnable(boolean enable) {
        debug = enable;
    }

    public static void setAutoExceptionCaught(boolean caught) {
        autoExceptionCaught = caught;
    }
}
