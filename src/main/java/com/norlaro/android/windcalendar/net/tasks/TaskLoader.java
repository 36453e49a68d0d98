/*
 * Process-wide holder of the last DevInit ad and task lists; each load fetches on a new looper
 * thread and blocks the caller until a callback answers.
 */
package com.norlaro.android.windcalendar.net.tasks;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class TaskLoader {

	private static TaskLoader instance;
	List<HashMap<String, Object>> taskList;
	List<HashMap<String, Object>> extendList;
	static Context context;

	private TaskLoader() {
	}

	public static TaskLoader getInstance(Context context) {
		// Each call replaces the static context the fetch runnables read.
		TaskLoader.context = context;
		if (instance == null) {
			instance = new TaskLoader();
		}
		return instance;
	}

	public List<HashMap<String, Object>> loadTasks() {
		if (taskList == null) {
			taskList = new ArrayList<HashMap<String, Object>>();
		}
		CountDownLatch latch = new CountDownLatch(1);
		new Thread(new AdListRunnable(this, latch)).start();
		try {
			// No timeout: this waits until the success or failure callback counts down, or the
			// thread is interrupted; on failure the previous or empty list is returned.
			latch.await();
		} catch (InterruptedException e) {

		}
		return taskList;
	}

	public List<HashMap<String, Object>> loadExtendTasks() {
		if (extendList == null) {
			extendList = new ArrayList<HashMap<String, Object>>();
		}
		CountDownLatch latch = new CountDownLatch(1);
		new Thread(new AdTaskRunnable(this, latch)).start();
		try {
			latch.await();
		} catch (InterruptedException e) {

		}
		return extendList;
	}

}
