/*
 * Runs a DevInit task-list fetch on its own looper thread until AdTaskListCallback quits it after
 * a reply.
 */
package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import com.hongbaorl.DevInit;

import java.util.concurrent.CountDownLatch;

class AdTaskRunnable implements Runnable {
	final TaskLoader loader;
	final CountDownLatch latch;

	AdTaskRunnable(TaskLoader taskLoader, CountDownLatch latch) {
		this.loader = taskLoader;
		this.latch = latch;
	}

	@Override
	public void run() {
		Looper.prepare();
		// The callback must be built after prepare to capture this looper.
		DevInit.getTaskAdList(TaskLoader.context, new AdTaskListCallback(this));
		Looper.loop();
	}
	
}
