/*
 * Handles result messages for WeatherService, sharing its context, url and weatherJson fields. A
 * what of 201 carries the response text in obj: it is stored, and if it parses to JSON with a
 * retData object it is cached under the request url and broadcast. A what of 301 loads the bundled
 * weather.json asset instead. Both cases end by stopping the service.
 */
package com.norlaro.android.windcalendar.service;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norlaro.android.windcalendar.utils.AssetReader;
import com.norlaro.android.windcalendar.utils.cache.FileCache;

import org.json.JSONException;
import org.json.JSONObject;

class WeatherHandler extends Handler {
	
	final WeatherService service;

	WeatherHandler(WeatherService service) {
		this.service = service;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 201:	// 请求成功
    		service.weatherJson = msg.obj.toString();
			try {
				JSONObject json = new JSONObject(service.weatherJson);
				JSONObject result = json.optJSONObject("retData");
				if (result != null) {
					new FileCache(service.context).writeCache(service.url, service.weatherJson);
					service.broadcastResult();
				}
			} catch (JSONException e) {
				// Parse errors only show a toast; nothing is cached or broadcast.
				Toast.makeText(service.context, "获取数据异常！", Toast.LENGTH_SHORT).show();
			}
			// broadcastResult stops the service too; a reply without weather stops it here
			service.stopSelf();
			break;
		case 301:	// 读取本地的天气数据
			// Only fills weatherJson; no broadcast is sent, so the notification is not updated
			// from this data.
			service.weatherJson = AssetReader.readAssetText(service.context, "weather.json");
			service.stopSelf();
			break;
		// Other message codes are ignored and leave the service running.
		default:
			
			break;
		}
	}

}
