/*
 * Sends one points probe per run, carrying the cached user id, through the Volley request queue;
 * its ProbeHandler, made at construction on the caller's thread, is handed to the request builder.
 */
package com.norlaro.android.windcalendar.net.probe;

import android.content.Context;

import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;

import java.util.HashMap;

public class ProbeRequest implements Runnable {

		private ProbeHandler handler;
		ProbeListener listener;
		private Context context;
		
		public ProbeRequest(Context context, ProbeListener listener) {
			this.listener = listener;
			this.context = context;
			this.handler = new ProbeHandler(this);
		}

		@Override
		public void run() {
			try {
				HashMap<String, String> params = new HashMap<String, String>();
				String probePointUrl = "http://api.points.example/probe";
				// A missing cached id is sent as an empty string.
				String _uid = CacheFacade.getString(context, "user_id", "");
				params.put("user_id", _uid);
				ApiRequests apiRequests = ApiRequests.getInstance();
				VolleyManager.getInstance(context).getRequestQueue().add(apiRequests
						.newJsonRequest(context,
								probePointUrl, handler, params));
			} catch (Exception e) {
			}	
			
		}

}
