// Stand-in for the offer-wall client's SDK init: the stand-in keeps no SDK state to set up.
package com.daldarix.upsdk.rice.os.base.init;

import android.content.Context;

public class SdkInitializer {
    public static void init(Context context) {
    }
}
