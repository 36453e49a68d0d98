// Stand-in for the offer-wall client's screen size helper.
package com.daldarix.upsdk.rice.libs.core.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenInfo {
    private final DisplayMetrics metrics;

    private ScreenInfo(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    public static ScreenInfo get(Context context) {
        return new ScreenInfo(context.getResources().getDisplayMetrics());
    }

    public int getHeight() {
        return metrics.heightPixels;
    }
}
