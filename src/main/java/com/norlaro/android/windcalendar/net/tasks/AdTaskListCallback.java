package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import com.norlaro.android.windcalendar.utils.common.LogUtil;
import com.hongbaorl.GetAdTaskListListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class AdTaskListCallback implements GetAdTaskListListener {

	final AdTaskRunnable parent;
	// Made in the runnable's run, so this is its worker thread's looper, quit once the reply is in.
	final Looper looper = Looper.myLooper();

	AdTaskListCallback(AdTaskRunnable adTaskRunnable) {
		this.parent = adTaskRunnable;
	}

	@Override
	public void getAdListFailed(String msg) {
		LogUtil.logError("test_dianjoy", msg);
		parent.latch.countDown();
		looper.quit();
	}

	@Override
	public void getAdListSucceeded(List list) {
		LogUtil.logError("test_dianjoy", "this is dianjoy extend list");
		parent.loader.extendList = new ArrayList<HashMap<String, Object>>(list);
		parent.latch.countDown();
		looper.quit();
	}
}
