package com.yql.dr.sdk;

/* Stand-in for the DianRu SDK (com.yql.dr, not served): called members only; the jump to the ad's
 * task is the ad service's, so it is only logged. */
import android.content.Context;
import android.util.Log;

import com.yql.dr.util.DRParams;

public class DRSdk {
    public static void onAdJumped(DRParams params, Context context) {
        Log.i("DRSdk", "onAdJumped " + params);
    }
}
