// Stand-in for the DOW offer-wall SDK's download callback (cn.garmelin.android.listener.DownloadListener).
package cn.garmelin.android.listener;

public interface DownloadListener {
    void onDownloadStart(int adId);

    void onProgressChange(int adId, long totalBytes, long currentBytes);

    void onDownloadSuccess(int adId);

    void onDownloadFailed(int adId, String from);

    void onInstallSuccess(int adId);
}
