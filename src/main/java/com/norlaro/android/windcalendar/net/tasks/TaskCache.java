/*
 * Process-wide holder of the last DOW normal and reopen ad lists. Each load starts a fetch thread
 * and blocks the caller until the reply lands or 3 seconds pass, then returns whatever list is
 * current.
 */
package com.norlaro.android.windcalendar.net.tasks;

import android.content.Context;

import com.norlaro.android.windcalendar.utils.common.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

public class TaskCache {
	private static TaskCache instance;
	static Context context;
	List<Map<String, Object>> taskList;
	List<Map<String, Object>> extendList;

	private TaskCache() {
	}

	public static TaskCache getInstance(Context context) {
		// Each call replaces the shared static context that the fetch runnables read.
		TaskCache.context = context;
		if (instance == null) {
			instance = new TaskCache();
		}
		return instance;
	}

	public List<Map<String, Object>> loadTasks() {
		if (taskList == null) {
			taskList = new ArrayList<Map<String, Object>>();
		}
		CountDownLatch latch = new CountDownLatch(1);
		new Thread(new DowNormalRunnable(this, latch)).start();
		Timer timer = new Timer();
		// Whichever comes first, reply or timeout, releases the latch; a later countDown on zero
		// does nothing, and a reply arriving after the timeout still replaces taskList.
		timer.schedule(new LatchTimeoutTask(this,latch), 3 * 1000);
		try {
			latch.await();
		} catch (InterruptedException e) {

		}
		timer.cancel();
		return taskList;
	}

	public List<Map<String, Object>> loadExtendTasks() {
		if (extendList == null) {
			extendList = new ArrayList<Map<String, Object>>();
		}
		CountDownLatch latch = new CountDownLatch(1);
		new Thread(new DowReopenRunnable(this, latch)).start();
		Timer timer = new Timer();
		timer.schedule(new LatchTimeoutTask(this,latch), 3 * 1000);
		try {
			latch.await();
		} catch (InterruptedException e) {
			LogUtil.logError("", e.toString());
		}
		timer.cancel();
		return extendList;
	}
}
