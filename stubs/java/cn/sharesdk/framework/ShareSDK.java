/* Stand-in for ShareSDK (cn.sharesdk), which is not served: only the members the app calls. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /** Nothing to set up: no platform client is reachable here. */
    public static void initSDK(Context appContext) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
