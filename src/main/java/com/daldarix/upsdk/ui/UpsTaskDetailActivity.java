/*
 * Shows one offer task, passed in the intent as a ZhuanPlatform under task_object, and lets the
 * user start it. onCreate binds the views, then setupByTaskType branches on the task type: DIANJOY
 * and BEIDUO fill the page at once, while YOUMI, DOW and DIANRU fetch details asynchronously
 * through an SDK or an HTTP request and call refreshViews when the data arrives. refreshViews
 * copies the platform object's fields into the views, hides the loading dialog and labels the
 * download button by whether the package is installed. Clicks on the download button or the points
 * text go to the matching SDK's download or jump call, and the SDK download callbacks redraw the
 * progress button. onDestroy removes the listeners registered during setup.
 */
package com.daldarix.upsdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.garmelin.android.DOW;
import cn.garmelin.android.listener.DataListener;
import cn.garmelin.android.listener.DownloadListener;

import com.daldarix.upsdk.R;
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.norlaro.android.windcalendar.activity.adapter.ExtendTaskAdapter;
import com.daldarix.upsdk.entity.DianruObject;
import com.daldarix.upsdk.net.NetWorkImageView;
import com.daldarix.upsdk.net.task.ImageLoadTask;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.CookieJsonRequest;
import com.daldarix.upsdk.rice.os.offerwall.AppDetailDataInterface;
import com.daldarix.upsdk.rice.os.offerwall.AppDetailObject;
import com.daldarix.upsdk.rice.os.offerwall.AppSummaryObject;
import com.daldarix.upsdk.rice.os.offerwall.DiyAppNotify;
import com.daldarix.upsdk.rice.os.offerwall.DiyOfferWallManager;
import com.daldarix.upsdk.tasks.ZhuanPlatform;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskExtend;
import com.daldarix.upsdk.utils.CommonUtils;
import com.daldarix.upsdk.utils.LogUtils;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.activity.view.DownloadProgress;
import com.norlaro.android.windcalendar.utils.view.LoadingDialogs;
import com.norlaro.android.windcalendar.weight.NoScrollListView;
import com.daldarix.upsdk.utils.view.NoticeDialog;
import com.daldarix.upsdk.utils.view.StepInfoDialog;
import com.daldarix.upsdk.utils.view.WarnDialog;
import com.hongbaorl.AdType;
import com.hongbaorl.DevInit;
import com.hongbaorl.OnAddPointsListener;
import com.yql.dr.sdk.DRSdk;
import com.yql.dr.util.DRParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpsTaskDetailActivity extends Activity implements View.OnClickListener, DownloadListener, AppDetailDataInterface,
        DiyAppNotify {

    /**
     * Intent extra key under which the caller puts the ZhuanPlatform task.
     */
    private static final String TASK_OBJECT_KEY = "task_object";
    private TextView nameText, sizeText, stepsText, pointsText, titleText;
    private NetWorkImageView iconImage, adsImage;
    /**
     * Only ever changes from false to true, so once the package is found the button keeps the open
     * label.
     */
    private boolean installed = false;
    private DownloadProgress downloadButton;
    private NoScrollListView stepList;
    private ZhuanPlatform taskPlatform;
    private AppDetailObject appDetail;
    private AppSummaryObject appSummary;
    /**
     * Detail map from the DOW SDK, read for tasks, description, id and pack_name; it stays null
     * until that reply arrives, which the download click checks.
     */
    private Map<String, Object> dowTaskInfo;
    private ScrollView scrollView;
    private Dialog loadingDialog;
    private String adTitle, adUrl;
    /**
     * Status from the DIANRU step reply; 0, which is also its value before the reply arrives,
     * makes the download click refuse the task.
     */
    private int dianruStatus = 0;

    /**
     * Parses a what 200 reply into adTitle, adUrl and the ads image.
     */
    private AdInfoHandler adInfoHandler = new AdInfoHandler();

    private static final int MSG_REFRESH = 1;
    /**
     * Created only for YOUMI tasks, whose detail callback posts to it so refreshViews runs through
     * the main thread's queue.
     */
    private RefreshHandler refreshHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ups_activity_task_detail);
        CommonUtils.setStatusBarColor(this, R.color.ups_title);

        // Shown before anything loads; refreshViews dismisses it, as does StepsHandler when
        // parsing fails.
        loadingDialog = LoadingDialogs.create(this, getString(R.string.ups_net_request_data));
        loadingDialog.show();

        titleText = (TextView) findViewById(R.id.ups_tv_head_title);
        titleText.setText(getString(R.string.ups_title_task_detail));
        findViewById(R.id.ups_tv_head_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Serializable temp = getIntent().getSerializableExtra(TASK_OBJECT_KEY);

        // Without a ZhuanPlatform extra, no views are bound and the loading dialog stays up.
        if (temp == null || !(temp instanceof ZhuanPlatform)) return;

        taskPlatform = (ZhuanPlatform) temp;
        bindViews();
        setupByTaskType();
    }

    private void setupByTaskType() {
        // Each branch appends its own symbol to the title, so the screen shows which source the
        // task came from.
        if (taskPlatform.getmTaskType() == ZhuanPlatform.TASK_TYPE.YOUMI) {
            appSummary = taskPlatform.getmYoumiTask();
            // The detail arrives later in onAppDetailLoaded; the listener added next registers
            // this activity for the offer wall's download notifications.
            DiyOfferWallManager.getInstance(this).fetchDetailAsync(appSummary, this);
            DiyOfferWallManager.getInstance(UpsTaskDetailActivity.this).addListener(UpsTaskDetailActivity.this);
            titleText.setText(getString(R.string.ups_title_task_detail) + "△");
            refreshHandler = new RefreshHandler();
        } else if (taskPlatform.getmTaskType() == ZhuanPlatform.TASK_TYPE.DOW) {
            titleText.setText(getString(R.string.ups_title_task_detail) + "◇");
            int task_id = taskPlatform.getmDowTaskObject().getTask_id();
            // The first element of the response is taken as the detail map; an empty response
            // leaves the page on its loading dialog.
            DOW.getInstance(this).getAdDetail(this, task_id, new DataListener() {

                @Override
                public void onResponse(Object... data) {
                    if (data != null && data.length > 0) {
                        dowTaskInfo = (Map<String, Object>) data[0];
                        applyTaskDetail();
                    }
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                }
            });
            DOW.getInstance(this).registerDownLoadListener(this);
            // The warning dialog appears while the cached dow_warn_dialog flag is true, which is
            // also the default when nothing is cached.
            if (CacheFacade.getBoolean(this, "dow_warn_dialog", true)) {
                new WarnDialog(this, R.style.ups_task_dialog).show();
            }
        } else if (taskPlatform.getmTaskType() == ZhuanPlatform.TASK_TYPE.DIANJOY) {
            titleText.setText(getString(R.string.ups_title_task_detail) + "○");
            refreshViews();
        } else if (taskPlatform.getmTaskType() == ZhuanPlatform.TASK_TYPE.DIANRU) {
            titleText.setText(getString(R.string.ups_title_task_detail) + "☼");
            // DIANRU steps come from the task's own deep-task URL with an empty parameter map;
            // StepsHandler fills the list and the status.
            String url = taskPlatform.getmDianruObject().getDeepTaskUrl();
            HashMap<String, String> parameter = new HashMap<String, String>();
            CookieJsonRequest request = ApiRequests.getInstance().newJsonRequest(this,
							url, new StepsHandler(), parameter);
            VolleyManager.getInstance(this).getRequestQueue().add(request);
        } else if (taskPlatform.getmTaskType() == ZhuanPlatform.TASK_TYPE.BEIDUO) {
            titleText.setText(getString(R.string.ups_title_task_detail) + "Ω");
            refreshViews();
        }
    }

    private void applyTaskDetail() {
        // handle dow task info
        if (dowTaskInfo != null) {
            try {
                // Each entry of tasks becomes one step row holding its desc and its number times
                // the wall ratio, e.g. number 2 with ratio 1.5 gives 3 before formatPoint.
                JSONArray orgList = new JSONArray(dowTaskInfo.get("tasks").toString());
                int count = orgList.length();
                ArrayList<ZhuanTaskExtend> list = new ArrayList<ZhuanTaskExtend>();
                // The ratio defaults to 1.0 when none is cached, leaving numbers unchanged.
                double ratio = Double.valueOf(CacheFacade.getString(this, "ups_wallratio_domob", "1.0"));
                for (int i = 0; i < count; i++) {
                    JSONObject task = orgList.optJSONObject(i);
                    ZhuanTaskExtend item = new ZhuanTaskExtend();
                    item.setTask_desc(task.optString("desc"));
                    item.setTask_point(CommonUtils.formatPoint(task.optDouble("number") * ratio));
                    list.add(item);
                }
                taskPlatform.setList(list);
            } catch (Exception e) {}
            taskPlatform.setDescription(dowTaskInfo.get("description").toString());
            refreshViews();
        }
    }

    private void refreshViews() {
        iconImage.loadImage(taskPlatform.getIconUrl());
        nameText.setText(taskPlatform.getAppName());
        sizeText.setText(taskPlatform.getAppPkgSize());
        stepsText.setText(Html.fromHtml(taskPlatform.getCurrentDesc()));
        // Built as HTML so the currency sign renders smaller than the number beside it.
        String szPoint = "<small><small>\uffe5</small></small>" + CommonUtils.formatPoint(taskPlatform.getCurrentPoint());
        pointsText.setText(Html.fromHtml(szPoint));
        ArrayList<ZhuanTaskExtend> list = taskPlatform.getList();
        stepList.setAdapter(new ExtendTaskAdapter(list, this));
        loadingDialog.dismiss();
        // Posted so the scroll to the top runs after the layout pass triggered by the new text and
        // adapter.
        scrollView.post(new Runnable() {

            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
        // A linear scan of installed packages decides the button label on every refresh.
        if (isAppInstalled(taskPlatform.getAppPkgName())) {
            installed = true;
        }
        // The open label is used for an installed package and the download-and-install label
        // otherwise.
        downloadButton.setCurrentText(installed ? "打开体验" : "下载安装");
    }

    private void bindViews() {
        adsImage = (NetWorkImageView) findViewById(R.id.ups_nwiv_td_ads);
        iconImage = (NetWorkImageView) findViewById(R.id.ups_iv_td_icon);
        nameText = (TextView) findViewById(R.id.ups_tv_td_pkgname);
        sizeText = (TextView) findViewById(R.id.ups_tv_td_pkgsize);
        stepsText = (TextView) findViewById(R.id.ups_tv_td_steps);
        pointsText = (TextView) findViewById(R.id.ups_tv_td_points);
        pointsText.setOnClickListener(this);
        stepList = (NoScrollListView) findViewById(R.id.nslv_task_detail_steps_extra);
        downloadButton = (DownloadProgress) findViewById(R.id.dp_task_detail_download);
        downloadButton.setOnClickListener(this);
        findViewById(R.id.ups_nwiv_td_ads).setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.ups_sv_task_detail);
        findViewById(R.id.ups_tv_task_stepinfos).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ad opens in the browser only once adTitle has been parsed.
        if (v.getId() == R.id.ups_nwiv_td_ads && adTitle != null) {
            Intent web = new Intent(this, UpsBrowserActivity.class);
            web.putExtra("title", adTitle);
            web.putExtra("url", adUrl);
            startActivity(web);
        } else if (v.getId() == R.id.ups_tv_task_stepinfos) {
            new StepInfoDialog(this, R.style.ups_task_dialog, taskPlatform.getmTaskType()).show();
        } else if (v.getId() == R.id.dp_task_detail_download || v.getId() == R.id.ups_tv_td_points) {
            // A loaded YOUMI detail takes precedence; otherwise the task type decides, and a DOW
            // task whose detail has not arrived falls through to the final toast.
            if (appDetail != null) {
                DiyOfferWallManager.getInstance(UpsTaskDetailActivity.this).openDetail(UpsTaskDetailActivity.this, appDetail);
            } else if (taskPlatform.getmTaskType() == ZhuanPlatform.TASK_TYPE.DIANJOY) {
                // The points callbacks do nothing here, apart from a failure being logged.
                DevInit.download(this, taskPlatform.getmDianjoyTask().getTask_id(), AdType.ADLIST, new OnAddPointsListener() {

                    @Override
                    public void addPointsSucceeded(String appStoreName, String pgkName, int points) {

                    }

                    @Override
                    public void addPointsFailed(String error) {
                        LogUtils.log("test_dianjoy", error);
                    }
                });
            } else if (taskPlatform.getmTaskType() == ZhuanPlatform.TASK_TYPE.DOW && dowTaskInfo != null) {
                // The id entry is cast straight to Integer, so the map must hold it as an Integer.
                int taskId = (Integer) dowTaskInfo.get("id");
                DOW.getInstance(UpsTaskDetailActivity.this).download(UpsTaskDetailActivity.this, taskId,
                        dowTaskInfo.get("pack_name").toString());
            } else if (taskPlatform.getmTaskType() == ZhuanPlatform.TASK_TYPE.DIANRU) {
                // Status 0 refuses the task with a toast; any other status jumps through DRSdk.
                if (dianruStatus == 0) {
                    Toast.makeText(this, "抱歉，这个任务目前不可做！", Toast.LENGTH_SHORT).show();
                } else {
                    DianruObject dr = taskPlatform.getmDianruObject();
                    // Every field comes from the task's DianruObject, and type is set to 1.
                    DRParams params = new DRParams();
                    params.put("type", 1);
                    params.put("title", dr.getTitle());
                    params.put("cid", dr.getCid());
                    params.put("adid", dr.getAdid());
                    params.put("process_name", dr.getAppPkgName());
                    params.put("runtime", dr.getRuntime());
                    params.put("active_num", dr.getActiveNum());
                    params.put("active_time", dr.getActiveTime());
                    params.put("cur_note", dr.getCurrentDesc());
                    params.put("url", dr.getUrl());
                    DRSdk.onAdJumped(params, this);
                }
            } else {
                Toast.makeText(this, "正在为您寻找下载链接！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAppDetailLoaded(Context context, AppDetailObject ado) {
        // A null detail keeps any earlier one but still triggers a refresh.
        if (ado != null) {
            appDetail = ado;
        }
        // refreshViews runs through the handler's main-thread queue instead of inside this
        // callback.
        refreshHandler.sendEmptyMessage(MSG_REFRESH);
    }

    @Override
    public void onAppDetailLoadFailed() {

    }

    @Override
    public void onAppDetailLoadError(int arg0) {

    }

    // ==========================
    // DOW SDK Interface
    // ==========================
    @Override
    public void onDownloadStart(int task_id) {
        if (downloadButton != null) {
            downloadButton.setState(0);
            downloadButton.setCurrentText("即将开始下载......");
        }
    }

    @Override
    public void onProgressChange(int downloadId, long totalSize, long downloadedLength) {
        if (downloadButton != null) {
            downloadButton.setState(1);
            // A percentage from bytes, e.g. 3,000,000 of 12,000,000 gives 25.0; with a button 80
            // px high the radius is then 0.25 × 80 / 2 = 10, and at 100 it reaches half the
            // height.
            float progress = downloadedLength * 100.0F / totalSize;
            downloadButton.showProgress("正在下载，", progress);
            downloadButton.setButtonRadius(progress / 100.0F * downloadButton.getHeight() / 2.0F);
            downloadButton.postInvalidate();
        }
    }

    @Override
    public void onDownloadFailed(int task_id, String pkgName) {

    }

    @Override
    public void onAppDownloadProgress(int type, long total_size, long download_size, int percent, long speed) {
        // Progress moves the button only when the type argument equals the loaded detail's ad id;
        // percent is already on a 0 to 100 scale.
        if (appDetail != null && type == appDetail.getAdId()) {
            downloadButton.setState(1);
            downloadButton.showProgress("正在下载，", percent);
            downloadButton.setButtonRadius(percent / 100.0F * downloadButton.getHeight() / 2.0F);
            downloadButton.postInvalidate();
        }
    }

    @Override
    public void onDownloadSuccess(int id) {
        if (downloadButton != null) {
            downloadButton.setState(0);
            downloadButton.setCurrentText("下载成功,请安装!");
        }
    }

    @Override
    public void onAppDownloadFailed(int id) {
        if (downloadButton != null) {
            downloadButton.setState(0);
            downloadButton.setCurrentText("下载失败,请稍候重试!");
        }
    }

    @Override
    public void onInstallSuccess(int id) {
        if (downloadButton != null) {
            downloadButton.setState(0);
            downloadButton.setCurrentText("已安装成功,打开");
        }
    }

    @Override
    public void onDownloadStatusChanged(int adId, int state) {
    }

    private boolean isAppInstalled(String pkgName) {
        boolean ret = false;
        // Flags 0 asks only for basic package info, which is enough to compare package names.
        List<PackageInfo> packageinfos = getPackageManager().getInstalledPackages(0);
        for (PackageInfo p : packageinfos) {
            if (p.packageName.equals(pkgName)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The offer wall listener is removed for every task type; for DOW tasks the download
        // listener is cleared by registering null.
        DiyOfferWallManager.getInstance(UpsTaskDetailActivity.this).removeListener(UpsTaskDetailActivity.this);
        if (taskPlatform != null && taskPlatform.getmTaskType() == ZhuanPlatform.TASK_TYPE.DOW) {
            DOW.getInstance(this).registerDownLoadListener(null);
        }
    }

    private class RefreshHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    refreshViews();
                    break;
            }
            super.handleMessage(msg);
        }

    }

    private class AdInfoHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    try {
                        parseAdInfo(msg.obj.toString());
                    } catch (JSONException e) {}

                    break;
            }
        }

        /**
         * Code 0 fills the ad title, link and icon; any other code shows err.msg.
         */
        private void parseAdInfo(String data) throws JSONException {
            JSONObject jsonObject = new JSONObject(data);
            int requestCode = jsonObject.optInt("code");
            JSONObject detail = jsonObject.optJSONObject("data");
            if (requestCode == 0) {
                adTitle = detail.optString("title");
                adUrl = detail.optString("url");
                String iconUrl = detail.optString("icon");
                // The icon is fetched by ImageLoadTask and set on adsImage.
                ImageLoadTask task = new ImageLoadTask(iconUrl, adsImage);
                task.execute();
            } else {
                JSONObject err = jsonObject.optJSONObject("err");
                String errMsg = err.optString("msg");
                Toast.makeText(UpsTaskDetailActivity.this, "" + errMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class StepsHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 201:
                    try {
                        parseSteps(msg.obj.toString());
                    } catch (JSONException e) {
                        // The loading dialog has to be closed here because refreshViews, which
                        // normally does it, is never reached on a parse failure.
                        loadingDialog.dismiss();
                        Toast.makeText(UpsTaskDetailActivity.this, getString(R.string.ups_net_data_exception), Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }

        private void parseSteps(String data) throws JSONException {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray stepArray = jsonObject.optJSONArray("step");
            int current = jsonObject.optInt("current");
            // A missing step array gives zero rows instead of failing.
            int count = stepArray == null ? 0 : stepArray.length();
            ArrayList<ZhuanTaskExtend> list = new ArrayList<ZhuanTaskExtend>();
            for (int i = 0; i < count; i++) {
                JSONObject step = stepArray.optJSONObject(i);
                ZhuanTaskExtend itemData = new ZhuanTaskExtend();
                itemData.setTask_desc(step.optString("note"));
                // score is scaled by 0.01, e.g. 250 becomes 2.5 before formatting.
                double point = step.optDouble("score") * 0.01;
                itemData.setTask_point(CommonUtils.formatPoint(point));
                // current is a zero-based index into step; that step's point becomes the headline
                // point, and an index outside the array leaves the earlier value.
                if (i == current) {
                    taskPlatform.setCurrentPoint(CommonUtils.formatPoint(point));
                }
                list.add(itemData);
            }
            taskPlatform.setList(list);
            // The refresh runs before status is read, so the page is filled even when the task
            // cannot be done and NoticeDialog follows.
            refreshViews();
            dianruStatus = jsonObject.optInt("status");
            if (dianruStatus == 0) {
                new NoticeDialog(UpsTaskDetailActivity.this, R.style.ups_task_dialog).show();
            }
        }
    }
}
