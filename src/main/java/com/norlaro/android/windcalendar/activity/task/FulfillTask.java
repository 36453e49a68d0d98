/*
 * Gathers cached identifiers and device identifiers into a parameter map and queues one request to
 * the fullfill endpoint on the shared Volley queue. The constructor takes the ApiRequests
 * singleton and that queue. run builds the map, queues the request with a fresh Handler and
 * returns without waiting for a reply.
 */
package com.norlaro.android.windcalendar.activity.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.common.DeviceInfo;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.CookieJsonRequest;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;

import java.util.HashMap;
import java.util.Map;

public class FulfillTask implements Runnable {
	private Context context;
	private ApiRequests client;
	private RequestQueue queue;

	public FulfillTask(Context context) {
		this.context = context;
		client = ApiRequests.getInstance();
		queue = VolleyManager.getInstance(context).getRequestQueue();
	}

	@Override
	public void run() {
		// run must execute on a thread with no looper, such as a new Thread, because prepare
		// throws on a thread that already has one. The looper is needed for the no-argument
		// Handler created below.
		Looper.prepare();
		Map<String, String> params = new HashMap<String, String>();
		// Missing cached values fall back to an empty string, so every key is always present in
		// the map.
		params.put("appid", CacheFacade.getString(context, "ups_appid", ""));
		params.put("exid", CacheFacade.getString(context, "ups_exid", ""));
		params.put("uic", CacheFacade.getString(context, "uic", ""));
		params.put("cno", CacheFacade.getString(context, "cno", ""));
		params.put("va", DeviceInfo.getImei(context));
		params.put("vb", DeviceInfo.getAndroidId(context));
		params.put("vc", DeviceInfo.getMacAddress(context));
		params.put("vd", DeviceInfo.getPseudoId());
		params.put("ve", DeviceInfo.getBluetoothAddress());
		CookieJsonRequest req = client.newJsonRequest(context,
				"https://api.service.example/user/fullfill", new Handler(), params);
		queue.add(req);
		// Nothing here waits for the reply, so the looper is quit once the request is queued and
		// loop returns instead of blocking this thread for good.
		Looper.myLooper().quit();
		Looper.loop();
	}

}
