// Stand-in for the offer-wall client's listener registry: state changes reach each DiyAppNotify
// on the main thread.
package com.daldarix.upsdk.rice.os.offerwall;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class NotifyManager {
    private static final NotifyManager instance = new NotifyManager();
    private final List<DiyAppNotify> listeners = new CopyOnWriteArrayList<DiyAppNotify>();

    static NotifyManager getInstance() {
        return instance;
    }

    void addNotify(DiyAppNotify listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void removeNotify(DiyAppNotify listener) {
        listeners.remove(listener);
    }

    void notifyTaskChanged(final int adId, final int state) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (DiyAppNotify l : listeners) {
                    l.onDownloadStatusChanged(adId, state);
                }
            }
        });
    }
}
