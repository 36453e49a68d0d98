/*
 * Receives the DOW reopen-list reply on the runnable's looper thread, stores it in TaskCache and
 * releases the waiting loader.
 */
package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import cn.garmelin.android.listener.DataListener;

import com.norlaro.android.windcalendar.utils.common.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DowReopenListener implements DataListener {

	final DowReopenRunnable parent;
	// Made in the runnable's run, so this is its worker thread's looper, quit once the reply is in.
	final Looper looper = Looper.myLooper();

	DowReopenListener(DowReopenRunnable runnable) {
		this.parent = runnable;
	}

	@Override
	public void onError(String msg) {
		LogUtil.logError("", "dowExtend is onError "+msg);
		parent.latch.countDown();
		looper.quit();
	}

	@Override
	public void onResponse(Object... results) {
		// Only a non-empty first result counts the latch down; otherwise the looper just quits and
		// loadExtendTasks waits for its 3-second timeout.
		if (results != null) {
			List list = (List) results[0];
			if (list != null && !list.isEmpty()) {
				parent.cache.extendList = new ArrayList<Map<String, Object>>(list);
				parent.latch.countDown();
			}
		}
		looper.quit();
	}
}
