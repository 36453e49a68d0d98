// Stand-in for the offer-wall client's package helper.
package com.daldarix.upsdk.rice.libs.util.apps;

import android.content.Context;

public class PackageUtils {
    public static boolean isInstalled(Context context, String packageName) {
        try {
            return packageName != null && context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
