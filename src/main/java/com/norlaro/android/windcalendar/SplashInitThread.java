/*
 * Background thread run at startup that refreshes the analytics library's online config, turns off
 * delta updates, turns on encrypted analytics, then initialises the app's tracker with 1.
 */
package com.norlaro.android.windcalendar;

import com.norlaro.android.windcalendar.utils.AnalyticsUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UpdateConfig;

class SplashInitThread extends Thread {
	final SplashActivity activity;

	SplashInitThread(final SplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// 友盟配置
		MobclickAgent.updateOnlineConfig(activity);
		UpdateConfig.setDeltaUpdate(false);
		// Encrypt
		AnalyticsConfig.enableEncrypt(true);
		AnalyticsUtil.getTracker(this.activity).init(1);
	}
}
