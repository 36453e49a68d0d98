// Stand-in for the DOW offer-wall SDK's data callback (cn.garmelin.android.listener.DataListener).
package cn.garmelin.android.listener;

public interface DataListener {
    void onResponse(Object... results);

    void onError(String msg);
}
