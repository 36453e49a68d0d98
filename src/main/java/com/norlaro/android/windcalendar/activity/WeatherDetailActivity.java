/*
 * Weather detail screen filled entirely from a cached weather API response: onCreate finds the
 * views, then loadWeather builds the request URL from the stored city and reads it from FileCache
 * without any network call. parseWeather accepts the response only when errNum is 0. It binds
 * today's block through bindToday, decodes the forecast array with Gson, and collects high and low
 * temperatures and weekday labels, with today first. refreshViews then hands the forecasts, the
 * trend series and the index entries to their adapters and graph. When nothing is cached or the
 * text is not valid JSON, the views keep their layout defaults.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.utils.AnalyticsUtil;
import com.norlaro.android.windcalendar.utils.DigitUtils;
import com.norlaro.android.windcalendar.utils.ShareHelper;
import com.norlaro.android.windcalendar.utils.cache.FileCache;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;
import com.norlaro.android.windcalendar.weather.Forecast;
import com.norlaro.android.windcalendar.weather.IndexInfos;
import com.norlaro.android.windcalendar.weather.adapter.ForecastAdapter;
import com.norlaro.android.windcalendar.weather.adapter.IndexAdapter;
import com.norlaro.android.windcalendar.weather.WeatherIcons;
import com.norlaro.android.windcalendar.weather.view.TrendGraphView;
import com.norlaro.android.windcalendar.weight.NoScrollListView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 天气详情界面
 *
 */
public class WeatherDetailActivity extends Activity implements View.OnClickListener {

    private RecyclerView forecastList;
    private NoScrollListView indexList;
    private TextView cityView, curTempView, typeView, windView, lowHighView,
            aqiView,dateView;
    private ImageView weatherIcon;

    private IndexAdapter indexAdapter;
    private TrendGraphView trendGraph;

    private String cityId, cityName;

    /**
     * Replaced wholesale by the Gson result in parseWeather; the empty list created in initViews
     * is used only until then.
     */
    private ArrayList<Forecast> forecasts;
    private ArrayList<IndexInfos> indexInfos;
    /**
     * Parallel series for the trend graph: index 0 is today, followed by one entry per forecast
     * day, so all three lists keep the same length.
     */
    private ArrayList<Integer> highTemps,lowTemps;
    private ArrayList<String> weekDays;

    /**
     * Gson uses this Type in parseWeather to decode the forecast array, so it must describe a list
     * of Forecast for the assignment there to hold at run time.
     */
    private Type forecastType = new WeatherForecastTypeToken(this).getType();

    private void initViews() {
        // onClick matches the same id R.id.weather_detail_back to finish the screen, so the two must
        // stay in step.
        TextView caption = (TextView) findViewById(R.id.weather_detail_title);
        caption.setText("天气详情");
        findViewById(R.id.weather_detail_back).setOnClickListener(this);
        aqiView= (TextView) findViewById(R.id.txt_aqi);
        cityView=(TextView) findViewById(R.id.txt_city);
        lowHighView= (TextView) findViewById(R.id.txt_low_high);
        windView= (TextView) findViewById(R.id.txt_wind);
        curTempView= (TextView) findViewById(R.id.txt_today_temp);
        typeView=(TextView) findViewById(R.id.txt_type);
        dateView= (TextView) findViewById(R.id.txt_date);
        weatherIcon= (ImageView) findViewById(R.id.iv_weather_logo);
        trendGraph= (TrendGraphView) findViewById(R.id.weather_graph);
        forecastList = (RecyclerView) findViewById(R.id.lv_forecast);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        forecastList.setLayoutManager(layoutManager);
        // These lists start empty here because bindToday and parseWeather only append to them.
        forecasts=new ArrayList<Forecast>();

        indexList=(NoScrollListView)findViewById(R.id.lv_indexs);
        indexInfos=new ArrayList<IndexInfos>();
        highTemps=new ArrayList<Integer>();
        lowTemps=new ArrayList<Integer>();
        weekDays=new ArrayList<String>();
    }

    private void parseWeather(String weatherJson) throws JSONException {
        JSONObject json=new JSONObject(weatherJson);
        // optInt yields 0 when errNum is absent, so a response without it is treated as a success.
        int status=json.optInt("errNum");
        if(status==0){
            JSONObject weather=json.optJSONObject("retData");
            // Must run before the forecast loop, since it appends today's temperatures and the
            // "今天" label first.
            bindToday(weather);

            JSONArray forecastArray=weather.optJSONArray("forecast");
            forecasts= new Gson().fromJson(forecastArray.toString(), forecastType);
            for (Forecast forecast:
                 forecasts) {
                highTemps.add(DigitUtils.extractFirstNumber(forecast.getHightemp()));
                lowTemps.add(DigitUtils.extractFirstNumber(forecast.getLowtemp()));
                weekDays.add(forecast.getWeek());
            }

            refreshViews();
        }
    }

    private void bindToday(JSONObject weather) {
        String city=weather.optString("city");
        cityView.setText(city);

        JSONObject today=weather.optJSONObject("today");
        String date=today.optString("date");
        String week=today.optString("week");
        dateView.setText(date+week);

        String curTemp = today.optString("curTemp");
        curTempView.setText(curTemp);
        String aqi = today.optString("aqi");
        int aqi_icon= WeatherIcons.getAqiIcon(aqi);
        // The AQI badge is shown only when WeatherIcons has a drawable for the value, that is, a
        // non-zero resource id.
        if(aqi!=null&&aqi_icon!=0){
            aqiView.setText(aqi);
            aqiView.setBackgroundResource(aqi_icon);
        }
        String fengli = today.optString("fengli");
        String fengxiang=today.optString("fengxiang");
        windView.setText(fengli + fengxiang);
        String hightemp = today.optString("hightemp");
        String lowtemp = today.optString("lowtemp");
        // Shown as low/high; for example, lowtemp "18℃" and hightemp "26℃" read "18℃/26℃".
        lowHighView.setText(lowtemp + "/" + hightemp);
        String weatherType = today.optString("type");
        typeView.setText(weatherType);
        int icon= WeatherIcons.getWeatherIcon(weatherType);
        weatherIcon.setBackgroundResource(icon);

        JSONArray indexArray = today.optJSONArray("index");
        int count=indexArray.length();
        for (int i=0;i<count;i++){
            IndexInfos index=new IndexInfos();
            JSONObject indexJson=indexArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so one bad element does not stop the
            // rest of the index list.
            if(indexJson==null){
                continue;
            }
            index.setIndex_logo(indexJson.optString("code"));
            index.setIndex_content(indexJson.optString("details"));
            index.setIndex_value(indexJson.optString("index"));
            index.setIndex_title(indexJson.optString("name"));
            indexInfos.add(index);
        }

        highTemps.add(DigitUtils.extractFirstNumber(hightemp));
        lowTemps.add(DigitUtils.extractFirstNumber(lowtemp));
        weekDays.add("今天");
    }


    private void loadWeather() {
        // Falls back to the default city and code when nothing is stored; a stored empty name is
        // replaced below, but an empty id is used as it is.
        cityName=(String) SharedPrefsUtil.get(this,"cityname", ShareHelper.getDefaultCity());
        cityId=(String)SharedPrefsUtil.get(this,"cityid", ShareHelper.getDefaultCityCode());
        if(cityName==null|| TextUtils.isEmpty(cityName)){
            cityName =ShareHelper.getDefaultCity();
        }
        // The same string is passed to readCache below, so any change to its format or parameters
        // changes what is looked up.
        String url="http://apis.baidu.com/apistore/weatherservice/recentweathers?cityname="+ cityName +"&cityid="+cityId;
        FileCache cache=new FileCache(this);
        // 10800000 ms is three hours; only text returned from the cache is parsed, and a null
        // result leaves the screen unfilled.
        String weatherJson =cache.readCache(url, 10800000L);
        if(weatherJson!=null){
            try {
                parseWeather(weatherJson);
            } catch (JSONException e) {}
        }
    }

    /**
     * Builds new adapters from the current lists, so it must run after they are complete;
     * parseWeather calls it last.
     */
    private void refreshViews(){
        ForecastAdapter adapter=new ForecastAdapter(forecasts);
        forecastList.setAdapter(adapter);
        trendGraph.setData(highTemps,lowTemps,weekDays);
        indexAdapter=new IndexAdapter(this,indexInfos);
        indexList.setAdapter(indexAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.weather_detail_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_detail);

        initViews();
        loadWeather();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
