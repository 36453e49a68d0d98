/*
 * Fetches the DOW reopen ad list on its own looper thread with TaskCache's shared context, looping
 * until DowReopenListener quits it.
 */
package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import cn.garmelin.android.DOW;

import java.util.concurrent.CountDownLatch;

class DowReopenRunnable implements Runnable {
	final TaskCache cache;
	final CountDownLatch latch;

	DowReopenRunnable(TaskCache cache, CountDownLatch latch) {
		this.cache = cache;
		this.latch = latch;
	}

	@Override
	public void run() {
		Looper.prepare();
		DOW.getInstance(TaskCache.context).getReopenAdList(TaskCache.context,
				0, new DowReopenListener(this));
		Looper.loop();
	}
}
