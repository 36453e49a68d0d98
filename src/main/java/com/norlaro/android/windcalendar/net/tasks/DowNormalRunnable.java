/*
 * Fetches the DOW normal ad list on its own looper thread, using TaskCache's shared context, and
 * loops until DowNormalListener quits.
 */
package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import cn.garmelin.android.DOW;

import java.util.concurrent.CountDownLatch;

class DowNormalRunnable implements Runnable {
	final TaskCache cache;
	final CountDownLatch latch;

	DowNormalRunnable(TaskCache cache, CountDownLatch latch) {
		this.cache = cache;
		this.latch = latch;
	}

	@Override
	public void run() {
		Looper.prepare();
		DOW.getInstance(TaskCache.context).getNormalAdList(TaskCache.context,
				0, new DowNormalListener(this));
		Looper.loop();
	}
}
