/*
 * Counts the latch down when the Timer fires, releasing a TaskCache load that is still waiting for
 * a reply.
 */
package com.norlaro.android.windcalendar.net.tasks;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

class LatchTimeoutTask extends TimerTask {

	final TaskCache cache;
	private CountDownLatch latch;

	LatchTimeoutTask(TaskCache taskCache, CountDownLatch countDownLatch) {
		this.cache = taskCache;
		this.latch = countDownLatch;
	}

	@Override
	public void run() {
		latch.countDown();
	}

}
