// Stand-in for the offer-wall client's check that an offer can be opened from this screen.
package com.daldarix.upsdk.rice.libs.adsbase.sdk.env;

import android.app.Activity;
import android.content.Context;

public class EnvironmentChecker {
    public static boolean isReady(Context context, Activity activity) {
        return context != null && activity != null && !activity.isFinishing();
    }
}
