// Stand-in for the offer-wall client's task state callback.
package com.daldarix.upsdk.rice.libs.adsbase.offer.state.task.event;

public interface TaskStateListener {
    void onTaskStateChanged(String packageName, int op, int obj);
}
