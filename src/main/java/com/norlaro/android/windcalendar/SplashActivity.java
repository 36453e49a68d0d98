/*
 * The launch screen. It first saves update settings and starts statistics. If the device has a
 * connected network, it starts an init thread and a HomeTask thread whose results come back
 * through a SplashHandler bound to this activity. Otherwise it shows a dialog offering network
 * settings or exit. It also receives the resolved city from LocationResolver and stores it in
 * preferences, and it releases the locator when destroyed.
 */
package com.norlaro.android.windcalendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlaro.android.windcalendar.activity.task.HomeTask;
import com.norlaro.android.windcalendar.utils.ShareHelper;
import com.norlaro.android.windcalendar.utils.AnalyticsUtil;
import com.norlaro.android.windcalendar.utils.common.LogUtil;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.weather.CityCallback;
import com.norlaro.android.windcalendar.weather.LocationResolver;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

/**
 * 描述：欢迎界面
 */
public class SplashActivity extends Activity implements CityCallback {

    private ImageView splashImage;
    private LinearLayout splashLayout;
    private LocationResolver cityLocator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // The update settings are saved before anything else, so the cache entries exist before
        // the background tasks start.
        saveUpdateConfig("YOUR_UPS_APP_ID", "123456");
        initStatistics();

        splashLayout = (LinearLayout) findViewById(R.id.splash_layout);
        splashImage = (ImageView) findViewById(R.id.splash_img);
        // init must run before getInstance, and it registers this activity as the city callback.
        LocationResolver.init(getApplicationContext(), this);
        cityLocator = LocationResolver.getInstance();

        // Without a connected network, neither the init thread nor HomeTask is started; only the
        // dialog is shown.
        if (isNetworkAvailable()){
            startLocating();
        }else {
            showNetworkDialog();
        }
    }

    /**
     * 开始定位
     */
    private void startLocating() {

        new SplashInitThread(this).start();

        SplashHandler mHandler = new SplashHandler(SplashActivity.this, this);
        // HomeTask runs on its own thread and reports through the handler, which holds this
        // activity.
        HomeTask task = new HomeTask(this, mHandler);
        new Thread(task).start();
    }

    private void initStatistics() {
        StatConfig.setDebugEnable(false);
        StatService.trackCustomEvent(this, "onCraate", "");
        StatConfig.setAutoExceptionCaught(false);
        try {
            StatService.startStatService(this, "YOUR_MTA_APP_KEY",
                    "2.0.4");
        } catch (MtaSDkException err) {
            LogUtil.logError("test", "MTA start failed.");
        }
    }

    /**
     * 保存更新信息的设置
     */
    private void saveUpdateConfig(String appid, String exId) {
        // All four entries are saved with the same -1L argument to CacheFacade.saveString.
        CacheFacade.saveString(this, "ups_appid", appid,
                -1L);
        CacheFacade.saveString(this, "ups_exid", exId,
                -1L);
        CacheFacade.saveString(this, "ups_main_title", "红包日历",
                -1L);
        // The channel saved is whatever ShareHelper.readMetaData returns for UMENG_CHANNEL.
        CacheFacade.saveString(this, "ups_channel",
                ShareHelper.readMetaData(this, "UMENG_CHANNEL"),
                -1L);
    }

    /**
     * 网络未连接时调用
     */
    private void showNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置网络");
        builder.setMessage("网络错误请检查网络状态");
        builder.setPositiveButton("设置网络", new NetworkSettingsClickListener(this));
        builder.setNegativeButton("取消", new ExitClickListener(this));
        builder.create().show();
    }

    /**
     * 检查网络连接状态
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and that counts as
        // unavailable.
        return activeNetInfo != null && activeNetInfo.isConnected();
    }

    @Override
    public void onCityResolved(String city, String cityId) {
        // Both values are stored URL-encoded. cityname is the same key that
        // MainActivity.onOptionsSelect later overwrites.
        SharedPrefsUtil.put(this, "cityname", ShareHelper.urlEncode(city));
        SharedPrefsUtil.put(this, "cityid", ShareHelper.urlEncode(cityId));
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
        // cityLocator is set in onCreate, and releasing it here frees the locator once the splash
        // screen is gone.
        cityLocator.release();
    }
}
