package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import com.hongbaorl.DevInit;

class AdListRunnable implements Runnable {
	final TaskLoader loader;

	AdListRunnable(TaskLoader taskLoader) {
		this.loader = taskLoader;
	}

	@Override
	public void run() {
		Looper.prepare();
		DevInit.getList(TaskLoader.context, 1,20,new AdListCallback(this));
		Looper.loop();
	}
}
