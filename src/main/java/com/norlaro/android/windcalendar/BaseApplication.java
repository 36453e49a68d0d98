/*
 * Runs once per process start and prepares the app's shared singletons before any activity. It
 * keeps the application object in a static field, creates the installation id, device info, assets
 * database and Volley request queue, turns off two Umeng update options, and starts the
 * notification service.
 */
package com.norlaro.android.windcalendar;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.norlaro.android.windcalendar.db.AssetsDatabaseManager;
import com.norlaro.android.windcalendar.service.NotificationService;
import com.norlaro.android.windcalendar.utils.common.DeviceInfo;
import com.norlaro.android.windcalendar.utils.common.InstallationId;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;
import com.umeng.update.UmengUpdateAgent;

public class BaseApplication extends Application {

	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();

		// The static context lives as long as the process, since it is the application object and
		// not an activity.
		appContext = this;

		InstallationId.getInstance(getApplicationContext());

		DeviceInfo.getInstance(getApplicationContext());

		AssetsDatabaseManager.init(this);

		// Calling getRequestQueue here makes the shared queue exist before the first request.
		VolleyManager.getInstance(this).getRequestQueue();

        UmengUpdateAgent.setUpdateCheckConfig(false);
        UmengUpdateAgent.setDeltaUpdate(false);

        // 启动通知
        Intent intent = new Intent(this, NotificationService.class);
        // The service is started again on every process start.
        startService(intent);
    }


}
