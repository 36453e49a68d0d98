package com.bb.dd;

/* Stand-in for the Beiduo offer-wall SDK (com.bb.dd, not served): called members only; opening the
 * wall is only logged. */
import android.content.Context;
import android.util.Log;

public class BeiduoPlatform {
    public static void showOfferWall(Context context) {
        Log.i("BeiduoPlatform", "showOfferWall " + context.getPackageName());
    }
}
