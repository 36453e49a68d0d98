package com.valderen.sdk.b;

/* Stand-in for the offer-wall entry of the com.valderen ad SDK (shrunk name n.a, not served): called
 * members only; opening the wall is only logged. */
import android.content.Context;
import android.util.Log;

public class n {
    public static void a(Context context, boolean b) {
        Log.i("n", "a " + b);
    }
}
