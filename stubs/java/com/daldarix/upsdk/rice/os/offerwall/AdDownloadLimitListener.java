// Stand-in for the offer-wall client's download limit callback.
package com.daldarix.upsdk.rice.os.offerwall;

public interface AdDownloadLimitListener {
    void onDownloadLimit();
}
