package com.norlaro.android.windcalendar.net.tasks;

import com.norlaro.android.windcalendar.utils.common.LogUtil;
import com.hongbaorl.GetAdTaskListListener;

import java.util.List;

class AdTaskListCallback implements GetAdTaskListListener {

	final AdTaskRunnable parent;

	AdTaskListCallback(AdTaskRunnable adTaskRunnable) {
		this.parent = adTaskRunnable;
	}

	@Override
	public void getAdListFailed(String msg) {
		LogUtil.logError("test_dianjoy", msg);
		parent.loader.latch.countDown();
	}

	@Override
	public void getAdListSucceeded(List list) {
		LogUtil.logError("test_dianjoy", "this is dianjoy extend list");
		parent.loader.extendList.clear();
		parent.loader.extendList.addAll(list);
		parent.loader.latch.countDown();
	}
}
