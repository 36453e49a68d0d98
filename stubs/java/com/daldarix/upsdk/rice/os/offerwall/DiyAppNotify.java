// Stand-in for the offer-wall client's offer state callback (addListener).
package com.daldarix.upsdk.rice.os.offerwall;

public interface DiyAppNotify {
    /** state 1: installed, 0: activated. */
    void onDownloadStatusChanged(int adId, int state);

    void onAppDownloadFailed(int adId);

    void onAppDownloadProgress(int adId, long totalSize, long downloadedSize, int percent, long speed);
}
