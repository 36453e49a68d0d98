package com.dc.wall;

/* Stand-in for the DianCai offer-wall SDK (not served): called members only; the wall itself is the
 * ad service's, so opening it is only logged. */
import android.util.Log;

public class DianCai {
    public static void showOfferWall() {
        Log.i("DianCai", "showOfferWall");
    }
}
