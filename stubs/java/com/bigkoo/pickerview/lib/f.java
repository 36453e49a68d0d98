// Stand-in for the pickerview library's screen-info helper (shrunk name f), which is not served.
package com.bigkoo.pickerview.lib;

import android.app.Activity;
import android.util.DisplayMetrics;

public class f {
    private final Activity activity;

    public f(Activity activity) {
        this.activity = activity;
    }

    /** Screen height in pixels. */
    public int a() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
