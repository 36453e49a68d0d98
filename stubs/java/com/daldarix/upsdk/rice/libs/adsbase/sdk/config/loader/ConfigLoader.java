// Stand-in for the offer-wall client's config loader: the stand-in has no remote config to load.
package com.daldarix.upsdk.rice.libs.adsbase.sdk.config.loader;

import android.content.Context;

public class ConfigLoader {
    public static void load(Context context) {
    }
}
