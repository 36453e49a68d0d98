package com.norlaro.android.windcalendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 启动后开启后台服务
 *
 */
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        new Intent();
        intent.setAction("");
        context.startService(intent);
	}

}
