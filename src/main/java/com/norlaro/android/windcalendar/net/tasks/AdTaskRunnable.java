package com.norlaro.android.windcalendar.net.tasks;

import android.os.Looper;

import com.hongbaorl.DevInit;

class AdTaskRunnable implements Runnable {
	final TaskLoader loader;

	AdTaskRunnable(TaskLoader taskLoader) {
		this.loader = taskLoader;
	}

	@Override
	public void run() {
		Looper.prepare();
		DevInit.getTaskAdList(TaskLoader.context, new AdTaskListCallback(this));
		Looper.loop();
	}
	
}
