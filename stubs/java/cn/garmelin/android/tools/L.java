// Stand-in for the DOW offer-wall SDK's log helper (cn.garmelin.android.tools.L).
package cn.garmelin.android.tools;

import android.util.Log;

public class L {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
