/*
 * Drives the weather card. requestWeather starts a service with the caller's intent once a city
 * name is known, and parseWeather fills today's readings and four forecast rows from the JSON
 * reply. Clicks on the readings or the detail button open WeatherDetailActivity with the city name
 * saved by requestWeather, so the detail screen gets null if no request has been made. The four
 * forecast rows share one layout and are told apart only by the container ids in dayViewIds.
 */
package com.norlaro.android.windcalendar.plugins;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.WeatherDetailActivity;
import com.norlaro.android.windcalendar.service.WeatherService;
import com.norlaro.android.windcalendar.utils.ShareHelper;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;
import com.norlaro.android.windcalendar.utils.common.TemperatureFormatter;
import com.norlaro.android.windcalendar.weather.WeatherIcons;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherCard implements View.OnClickListener {
	private View rootView;
	private TextView currentTempView = null;
	private TextView rangeView = null;
	private TextView weatherTypeView = null;
	private ImageView weatherIcon = null;
	private TextView cityView = null;
	private TextView windView = null;
	private TextView aqiView = null;
	private Context context = null;
	private String cityName;
	/**
	 * Forecast slot i fills the container at index i, so only four days can be shown, and
	 * bindForecast asks for exactly four.
	 */
	private int[] dayViewIds = new int[] { R.id.forcast_day_1,
			R.id.forcast_day_2, R.id.forcast_day_3, R.id.forcast_day_4 };

	public WeatherCard(View view) {
		context = view.getContext();
		rootView = view;
		cityView = (TextView) rootView.findViewById(R.id.city_name);
		weatherTypeView = (TextView) rootView.findViewById(R.id.weather_type);
		weatherIcon = (ImageView) rootView
				.findViewById(R.id.weather_type_icon);
		currentTempView = (TextView) rootView.findViewById(R.id.temperature);
		rangeView = (TextView) rootView.findViewById(R.id.temperature_range);
		windView = (TextView) rootView.findViewById(R.id.wind_info);
		aqiView = (TextView) rootView.findViewById(R.id.aqi);
		
		weatherTypeView.setOnClickListener(this);
		aqiView.setOnClickListener(this);
		rangeView.setOnClickListener(this);
		currentTempView.setOnClickListener(this);
		rootView.findViewById(R.id.open_weather_detail).setOnClickListener(this);
	}

	private void bindForecastDay(JSONArray forecasts, int i) {

		JSONObject day1 = forecasts.optJSONObject(i);
		int viewId = dayViewIds[i];
		View dayView = rootView.findViewById(viewId);

		// Each container reuses the same child ids, so the children are looked up inside dayView
		// rather than rootView.
		TextView dayTitleView = (TextView) dayView
				.findViewById(R.id.weekday_name);
		ImageView dayIconView = (ImageView) dayView
				.findViewById(R.id.weather_icon);
		TextView dayTypeView = (TextView) dayView.findViewById(R.id.weather_name);
		TextView dayRangeView = (TextView) dayView.findViewById(R.id.weather_temp_range);

		String weekDay = day1.optString("week");
		dayTitleView.setText(weekDay);
		// Slots 0 and 1 replace the weekday with relative labels for tomorrow and the day after,
		// so the forecast is taken to start tomorrow.
		if (i == 0) {
			dayTitleView.setText("明天");
		}
		if (i == 1) {
			dayTitleView.setText("后天");
		}
		String dayType = day1.optString("type");
		dayTypeView.setText(dayType);

		int resId = WeatherIcons.getWeatherIcon(dayType);
		dayIconView.setBackgroundResource(resId);

		String lowTemp = day1.optString("lowtemp");
		String highTemp = day1.optString("hightemp");

		// The low temperature is shown first: lowtemp 12 and hightemp 20 give 12/20. Values are
		// printed as sent, with no unit added.
		dayRangeView.setText(lowTemp + "/" + highTemp);

	}

	/**
	 * 设置天气预报信息
	 * 
	 * @param weatherJson
	 */
	private void bindForecast(JSONObject weatherJson) {
		JSONArray forecasts = weatherJson.optJSONArray("forecast");
		bindForecastDay(forecasts, 0);
		bindForecastDay(forecasts, 1);
		bindForecastDay(forecasts, 2);
		bindForecastDay(forecasts, 3);

	}

	/**
	 * Starts WeatherService with no extras, whereas requestWeather starts whatever intent the
	 * caller builds.
	 */
	public void startWeatherService() {
		Intent intent = new Intent(context, WeatherService.class);
		context.startService(intent);
	}

	public void requestWeather(Intent intent) {
		// The cityname preference is read with ShareHelper's default city as the fallback
		// argument. An empty or null result shows a toast, and no service starts.
		String city = (String) SharedPrefsUtil.get(context, "cityname",
				ShareHelper.getDefaultCity());
		if(!TextUtils.isEmpty(city)&&city!=null){
			// This is the only place cityName is set; onClick later sends it to the detail screen.
			cityName = city;
			context.startService(intent);
		}else{
			Toast.makeText(context, "城市参数不合法！", Toast.LENGTH_SHORT).show();
		}
		
	}

	public void parseWeather(String json) throws JSONException {
		JSONObject weatherObj = new JSONObject(json);
		// optInt gives 0 when errNum is absent, so a reply without it counts as success.
		int errorCode = weatherObj.optInt("errNum");
		if (errorCode != 0) {
			Toast.makeText(context, "暂未获取到数据，请稍后再试！",
					Toast.LENGTH_SHORT).show();
		} else {
			
			JSONObject weatherJson = weatherObj.optJSONObject("retData");
			String city = weatherJson.optString("city");
			cityView.setText(city);
			
			JSONObject todayWeather = weatherJson.optJSONObject("today");
			Typeface tf =  Typeface.createFromAsset(context.getAssets(),
					"fonts/everynote_number.ttf");
			String temperature = todayWeather.optString("curTemp");
			currentTempView.setText(TemperatureFormatter.format(temperature));
			currentTempView.setTypeface(tf);
			
			String aqiDescription = todayWeather.optString("aqi");
			int resourceId = WeatherIcons.getAqiIcon(aqiDescription);
			// The AQI view changes only when the lookup gives a nonzero resource id; otherwise it
			// keeps its earlier text and background.
			if(null!=aqiDescription&&resourceId!=0){
				aqiView.setText(aqiDescription);
				aqiView.setBackgroundResource(resourceId);
			}
			
			
			String feng = todayWeather.optString("fengli");
			windView.setText(feng);
			
			
			String highTemp = todayWeather.optString("hightemp");
			String lowTemp = todayWeather.optString("lowtemp");
			// Uses the same low/high order as the forecast rows.
			rangeView.setText(lowTemp+"/"+highTemp);
			
			
			String weatherType = todayWeather.optString("type");
			weatherTypeView.setText(weatherType);
			resourceId = WeatherIcons.getWeatherIcon(weatherType);
			weatherIcon.setBackgroundResource(resourceId);
			
			bindForecast(weatherJson);
		}
	}

	/**
	 * Five views share one target; other ids fall to default and do nothing.
	 */
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.aqi:
		case R.id.temperature_range:
		case R.id.temperature:
		case R.id.weather_type:
		case R.id.open_weather_detail:
			Intent intent = new Intent(context, WeatherDetailActivity.class);
			intent.putExtra("cityname", cityName);
			context.startActivity(intent);
			break;

		default:
			break;
		}
	}
}
