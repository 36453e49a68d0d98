// Stand-in for the offer-wall client's legacy init: the stand-in has nothing of an older version to set up.
package com.daldarix.upsdk.rice.libs.adsbase.offer.legacy;

import android.content.Context;

public class LegacyInitializer {
    public static void init(Context context) {
    }
}
