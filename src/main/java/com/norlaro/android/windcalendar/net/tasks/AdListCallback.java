package com.norlaro.android.windcalendar.net.tasks;

import com.norlaro.android.windcalendar.utils.common.LogUtil;
import com.hongbaorl.GetAdListListener;

import java.util.List;

class AdListCallback implements GetAdListListener {

	final AdListRunnable parent;

	AdListCallback(AdListRunnable runnable) {
		this.parent = runnable;
	}

	@Override
	public void getAdListFailed(String msg) {
		LogUtil.logError("test_dianjoy", msg);
		parent.loader.latch.countDown();

	}

	@Override
	public void getAdListSucceeded(List list) {
		parent.loader.taskList.clear();
		parent.loader.taskList.addAll(list);
		parent.loader.latch.countDown();
	}
}
