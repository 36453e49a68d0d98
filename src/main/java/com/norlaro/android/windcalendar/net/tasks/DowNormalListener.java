package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import cn.garmelin.android.listener.DataListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DowNormalListener implements DataListener {

	final DowNormalRunnable parent;
	// Made in the runnable's run, so this is its worker thread's looper, quit once the reply is in.
	final Looper looper = Looper.myLooper();

	DowNormalListener(DowNormalRunnable dowNormalRunnable) {
		this.parent = dowNormalRunnable;
	}

	@Override
	public void onError(String msg) {
		parent.latch.countDown();
		looper.quit();
	}

	@Override
	public void onResponse(Object... results) {
		if (results != null) {
			List list = (List) results[0];
			if (list != null && !list.isEmpty()) {
				parent.cache.taskList = new ArrayList<Map<String, Object>>(list);
				parent.latch.countDown();
			}
		}
		looper.quit();
	}
}
