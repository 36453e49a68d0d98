// Stand-in for the offer-wall client's notification click handling: opens the app the intent names.
package com.daldarix.upsdk.rice.libs.adsbase.notify.click;

import android.content.Context;
import android.content.Intent;

public class NotificationClickHandler {
    public static void handle(Context context, Intent intent) {
        if (intent == null || intent.getPackage() == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(intent.getPackage());
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
