package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import cn.garmelin.android.DOW;

class DowReopenRunnable implements Runnable {
	final TaskCache cache;

	DowReopenRunnable(TaskCache cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		Looper.prepare();
		DOW.getInstance(TaskCache.context).getReopenAdList(TaskCache.context,
				0, new DowReopenListener(this));
		Looper.loop();
	}
}
