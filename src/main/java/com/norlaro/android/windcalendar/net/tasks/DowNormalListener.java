package com.norlaro.android.windcalendar.net.tasks;

import cn.garmelin.android.listener.DataListener;

import java.util.List;

class DowNormalListener implements DataListener {

	final DowNormalRunnable parent;

	DowNormalListener(DowNormalRunnable dowNormalRunnable) {
		this.parent = dowNormalRunnable;
	}

	@Override
	public void onError(String msg) {
		parent.cache.latch.countDown();
	}

	@Override
	public void onResponse(Object... results) {
		if (results != null) {
			List list = (List) results[0];
			if (list != null && !list.isEmpty()) {
				parent.cache.taskList.clear();
				parent.cache.taskList.addAll(list);
				parent.cache.latch.countDown();
			}
		}
	}
}
