package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import cn.garmelin.android.DOW;

class DowNormalRunnable implements Runnable {
	final TaskCache cache;

	DowNormalRunnable(TaskCache cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		Looper.prepare();
		DOW.getInstance(TaskCache.context).getNormalAdList(TaskCache.context,
				0, new DowNormalListener(this));
		Looper.loop();
	}
}
