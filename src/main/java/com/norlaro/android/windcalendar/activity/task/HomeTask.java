/*
 * Sends the home-screen request from a worker thread. It builds a parameter map from the cached
 * app id, a derived acid value and device identifiers, then queues one request to the home
 * endpoint on the shared Volley queue. The reply goes through the Handler given to the
 * constructor, so that handler's looper decides which thread processes the result.
 */
package com.norlaro.android.windcalendar.activity.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.common.DeviceInfo;
import com.norlaro.android.windcalendar.utils.common.InstallationId;
import com.norlaro.android.windcalendar.utils.common.Md5Util;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.CookieJsonRequest;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 联网提交首页请求.
 * 
 * 
 */
public class HomeTask implements Runnable {
	private Context context;
	private ApiRequests client;
	private RequestQueue queue;
	private Handler handler;

	public HomeTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		client = ApiRequests.getInstance();
		queue = VolleyManager.getInstance(context).getRequestQueue();
	}

	@Override
	public void run() {
		// prepare throws if this thread already has a looper, so run belongs on a new thread, for
		// example through new Thread(task).start().
		Looper.prepare();
		Map<String, String> params = new HashMap<String, String>();
		String appid = CacheFacade.getString(context, "ups_appid", "");
		// acid is computed by Md5Util.md5Hex over the app id joined with the installation id, so
		// it changes if either value changes.
		String acid = Md5Util.md5Hex(appid + InstallationId.getInstallationId());
		params.put("acid", acid);
		params.put("appid", appid);
		params.put("va", DeviceInfo.getImei(context));
		params.put("vb", DeviceInfo.getAndroidId(context));
		params.put("vc", DeviceInfo.getMacAddress(context));
		params.put("vd", DeviceInfo.getPseudoId());
		params.put("ve", DeviceInfo.getBluetoothAddress());
		CookieJsonRequest req = client.newJsonRequest(context, 
				"https://api.service.example/user/home", 
				handler, params);
		queue.add(req);
		// Nothing is posted to this looper (the reply goes to the caller's handler), so it is quit
		// once the request is queued and loop returns instead of blocking this thread for good.
		Looper.myLooper().quit();
		Looper.loop();
	}
}
