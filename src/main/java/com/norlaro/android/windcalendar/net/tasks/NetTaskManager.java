package com.norlaro.android.windcalendar.net.tasks;

import android.content.Context;

import com.daldarix.upsdk.rice.os.offerwall.DiyOfferWallManager;

/**
 * Gets the task platforms ready once the earning tab opens: the offer wall, whose offers the task
 * pages list, is initialised off the UI thread.
 */
public class NetTaskManager implements Runnable {
	private static NetTaskManager instance;
	private Context context;

	private NetTaskManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized NetTaskManager getInstance(Context context) {
		if (instance == null) {
			instance = new NetTaskManager(context);
		}
		return instance;
	}

	public void start() {
		new Thread(this).start();
	}

	@Override
	public void run() {
		DiyOfferWallManager.getInstance(context).init();
	}
}
