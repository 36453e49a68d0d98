// Stand-in for the offer-wall client's offer detail callback (fetchDetailAsync).
package com.daldarix.upsdk.rice.os.offerwall;

import android.content.Context;

public interface AppDetailDataInterface {
    void onAppDetailLoaded(Context context, AppDetailObject detail);

    void onAppDetailLoadFailed();

    void onAppDetailLoadError(int errorCode);
}
