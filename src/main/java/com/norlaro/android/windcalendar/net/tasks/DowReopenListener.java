package com.norlaro.android.windcalendar.net.tasks;

import cn.garmelin.android.listener.DataListener;

import com.norlaro.android.windcalendar.utils.common.LogUtil;

import java.util.List;

class DowReopenListener implements DataListener {

	final DowReopenRunnable parent;

	DowReopenListener(DowReopenRunnable runnable) {
		this.parent = runnable;
	}

	@Override
	public void onError(String msg) {
		LogUtil.logError("", "dowExtend is onError "+msg);
		parent.cache.latch.countDown();
	}

	@Override
	public void onResponse(Object... results) {
		if (results != null) {
			List list = (List) results[0];
			if (list != null && !list.isEmpty()) {
				parent.cache.extendList.clear();
				parent.cache.extendList.addAll(list);
				parent.cache.latch.countDown();
			}
		}
	}
}
