// Stand-in for the offer-wall client's detail task: loads the detail off the main thread and
// answers the callback on it.
package com.daldarix.upsdk.rice.os.offerwall;

import android.os.Handler;
import android.os.Looper;

class FetchDetailTask implements Runnable {
    private final DiyOfferWallManager manager;
    private final AppSummaryObject summary;
    private final AppDetailDataInterface callback;

    FetchDetailTask(DiyOfferWallManager manager, AppSummaryObject summary, AppDetailDataInterface callback) {
        this.manager = manager;
        this.summary = summary;
        this.callback = callback;
    }

    public void run() {
        AppDetailObject d = null;
        try {
            d = manager.getDetail(summary);
        } catch (NetworkException e) {
        }
        final AppDetailObject detail = d;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (detail != null) {
                    callback.onAppDetailLoaded(DiyOfferWallManager.appContext, detail);
                } else {
                    callback.onAppDetailLoadFailed();
                }
            }
        });
    }
}
