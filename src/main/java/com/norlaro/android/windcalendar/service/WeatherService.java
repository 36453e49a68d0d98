/*
 * Fetches weather JSON for the saved city once per start and broadcasts it. onCreate reads the
 * city name and id from shared preferences, then requestWeather either reuses a file-cached reply
 * or queues a Volley request built with WeatherHandler as its response handler. broadcastResult or
 * the handler then sets weatherJson and stops the service.
 */
package com.norlaro.android.windcalendar.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.norlaro.android.windcalendar.utils.ShareHelper;
import com.norlaro.android.windcalendar.utils.cache.FileCache;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;

/**
 * 天气请求的数据超过3小时后，再次去请求获取天气数据
 */
public class WeatherService extends Service {
	/**
	 * Application context, shared with WeatherHandler for caching, toasts and asset reads.
	 */
	Context context;
	/**
	 * Cache key for the current request; WeatherHandler writes the reply under it.
	 */
	String url;
    private RequestQueue requestQueue;
    private ApiRequests weatherRequester;
    
    /**
     * Created during construction, so it uses the looper of the thread that instantiates the
     * service.
     */
    private WeatherHandler responseHandler = new WeatherHandler(this);
    
    String weatherJson;
    
    /**
     * Sends the JSON under the jsonString extra with the action NotificationService listens for,
     * then stops the service.
     */
    final void broadcastResult() {
    	Intent intent = new Intent("weather.update.succeed");
    	intent.putExtra("jsonString", weatherJson);
    	context.sendBroadcast(intent);
		this.stopSelf();
    }
	
	private void requestWeather(String cityName, String cityId) {
		// Falls back to both the default name and the default id when the name is empty, so the
		// given id is never paired with the default city.
		if (cityName == null || TextUtils.isEmpty(cityName)) {
			cityName = ShareHelper.getDefaultCity();
			cityId = ShareHelper.getDefaultCityCode();
		}
		
		url = "http://apis.baidu.com/apistore/weatherservice/recentweathers?cityname=" + cityName + "&cityid=" + cityId;
		// 3小时内使用缓存，不重新请求
		FileCache cache = new FileCache(context);
		// 10800000 ms is 3 × 3600 × 1000; a null result sends the request to the network instead.
		String result = cache.readCache(url, 10800000L);
		if (result == null) {
			StringRequest stringRequest = weatherRequester.newStringRequest(context, url, responseHandler);
			requestQueue.add(stringRequest);
		} else {
			weatherJson = result;
			// Cached data is broadcast at once, and the service stops before onCreate returns.
			broadcastResult();
		}
	}
	
    @Override
	public IBinder onBind(Intent intent) {
		return null;
	}
    
	@Override
	public void onCreate() {
		super.onCreate();

		context = getApplicationContext();
		requestQueue = VolleyManager.getInstance(this).getRequestQueue();
		weatherRequester = ApiRequests.getInstance();
		
		// 按已保存的城市获取天气信息
		String cityName = (String) SharedPrefsUtil.get(context, "cityname", ShareHelper.getDefaultCity());
		String cityId = (String) SharedPrefsUtil.get(context, "cityid", ShareHelper.getDefaultCityCode());
		// With an empty name no request is made and the service keeps running until stopped
		// elsewhere.
		if (TextUtils.isEmpty(cityName) || cityName == null) {
			Toast.makeText(context, "城市参数不合法！", Toast.LENGTH_SHORT).show();
		} else {
			requestWeather(cityName, cityId);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
