package com.zy.phone;

/* Stand-in for the Zhongyi offer-wall SDK (com.zy.phone, not served): called members only; opening
 * the wall is only logged. */
import android.content.Context;
import android.util.Log;

public class SDKInit {
    public static void initAdList(Context context) {
        Log.i("SDKInit", "initAdList " + context.getPackageName());
    }
}
