// Stand-in for the pickerview library's screen-info helper, which is not served.
package com.bigkoo.pickerview.lib;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenInfo {
    private final Activity activity;

    public ScreenInfo(Activity activity) {
        this.activity = activity;
    }

    /** Screen height in pixels. */
    public int getHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
