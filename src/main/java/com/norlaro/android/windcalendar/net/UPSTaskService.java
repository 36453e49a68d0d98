package com.norlaro.android.windcalendar.net;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.norlaro.android.windcalendar.net.probe.PointProbe;
import com.norlaro.android.windcalendar.net.probe.ProbeScheduler;
import com.norlaro.android.windcalendar.net.probe.TaskQueue;

/**
 * Runs the points probe in the background while the app is up, so points earned from tasks are
 * announced outside the task centre too.
 */
public class UPSTaskService extends Service {
	private TaskQueue queue;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		queue = new TaskQueue(0, 5);
		queue.start();
		new PointProbe(new ProbeScheduler(queue), this).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		queue.stop();
	}
}
