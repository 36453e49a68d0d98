package com.daldarix.upsdk.net.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;

import java.util.HashMap;

/**
 * Requests the home data; the handler gets 200 with the reply, or 100 with a message on failure.
 */
public class DataRequestTask implements Runnable {
	private Context context;
	private Handler handler;

	public DataRequestTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		// ApiRequests replies 201 / 301; the home screens read 200 / 100.
		Handler relay = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				handler.obtainMessage(msg.what == 201 ? 200 : 100, msg.obj).sendToTarget();
			}
		};
		VolleyManager.getInstance(context).getRequestQueue().add(ApiRequests.getInstance()
				.newJsonRequest(context, "http://api.sdkhost.example/user/home/data", relay, new HashMap()));
	}
}
