/*
 * Runs a DevInit list fetch on its own looper thread, looping until AdListCallback quits after a
 * reply.
 */
package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import com.hongbaorl.DevInit;

import java.util.concurrent.CountDownLatch;

class AdListRunnable implements Runnable {
	final TaskLoader loader;
	final CountDownLatch latch;

	AdListRunnable(TaskLoader taskLoader, CountDownLatch latch) {
		this.loader = taskLoader;
		this.latch = latch;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Created after prepare so the callback captures this looper.
		DevInit.getList(TaskLoader.context, 1,20,new AdListCallback(this));
		Looper.loop();
	}
}
