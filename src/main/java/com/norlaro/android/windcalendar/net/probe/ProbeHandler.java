/*
 * Turns probe replies delivered as Messages into ProbeListener calls on the Handler's looper
 * thread. A failure message becomes onFailure; a body message is parsed, and each parsed body ends
 * by asking the listener for the next delay, which keeps the polling loop alive.
 */
package com.norlaro.android.windcalendar.net.probe;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ProbeHandler extends Handler {

	final ProbeRequest request;

	ProbeHandler(ProbeRequest request) {
		this.request = request;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 301:
			// 探测 失败 未拿到统一积分
			if (request.listener != null) {
				request.listener.onFailure("网络不是很好，请检查网络！");
			}
			break;

		case 201:
			try {
				String jsonStr = msg.obj.toString();
				// A body that is not valid JSON throws and is dropped here, so no further delay is
				// requested and polling stops.
				parseResponse(jsonStr);
			} catch (JSONException e) {
			}

			break;
		default:
			break;
		}
	}

	private void parseResponse(String jsonStr) throws JSONException {
		if (TextUtils.isEmpty(jsonStr)) {
			if (request.listener != null) {
				request.listener.onRetryDelay(5 * 1000);
			}
			return;
		}
		JSONObject jsonObject = new JSONObject(jsonStr);
		int code = jsonObject.optInt("code");
		JSONObject respJsonObject = jsonObject.optJSONObject("data");
		if (code == 0 && respJsonObject != null) {
			// 成功
			int status = respJsonObject.optInt("code");
			switch (status) {
			case 1:
				// 成功 拿数据
				String msg = respJsonObject.optString("msg");

				if (request.listener != null) {
					if (!TextUtils.isEmpty(msg)) {
						request.listener.onResponse(msg, status);
					}
				}
				break;
			}
			int interval = respJsonObject.optInt("interval");
			if (request.listener != null) {
				// Delay comes from the reply's interval in seconds: 30 gives 30000 ms, and a
				// missing interval gives 0, an immediate retry.
				request.listener.onRetryDelay(interval * 1000);
			}
		} else {
			// 相应结果 不对
			if (request.listener != null) {
				request.listener.onRetryDelay(10 * 1000);
			}
		}

	}
}
