/*
 * Pairs the shared TaskQueue, where probe requests wait to run, with one Timer whose single thread
 * runs every delayed retry task in turn; null requests are ignored.
 */
package com.norlaro.android.windcalendar.net.probe;

import java.util.Timer;
import java.util.TimerTask;

public class ProbeScheduler {

	private Timer timer;
	private TaskQueue queue;
	
	public ProbeScheduler(TaskQueue queue) {
		this.queue = queue;
		this.timer = new Timer();
	}

	public void submit(ProbeRequest request) {
		if(request != null) {
			queue.enqueue(request);
		}
	}
	
	public void scheduleTask(TimerTask task, long delay) {
		timer.schedule(task, delay);
	}
}
