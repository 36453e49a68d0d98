/*
 * Task detail screen that shows one reward task passed in as the "task_object" extra and lets the
 * user download it through the SDK that matches its type. onCreate shows a loading dialog, finds
 * the views and sends the taskdetail JSON request, then branches: offer-wall (YOUMI) tasks fetch
 * an app detail asynchronously and report back through uiHandler, DOW tasks ask the DOW SDK for ad
 * details and register this activity for download events, and any other type is bound at once.
 * Filling the screen goes through bindViews, which also dismisses the loading dialog. Download
 * callbacks drive the DownloadProgress button's state, text and fill.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.garmelin.android.DOW;
import cn.garmelin.android.listener.DownloadListener;

import com.daldarix.upsdk.rice.os.offerwall.AppDetailDataInterface;
import com.daldarix.upsdk.rice.os.offerwall.AppDetailObject;
import com.daldarix.upsdk.rice.os.offerwall.AppSummaryObject;
import com.daldarix.upsdk.rice.os.offerwall.DiyAppNotify;
import com.daldarix.upsdk.rice.os.offerwall.DiyOfferWallManager;
import com.android.volley.toolbox.NetworkImageView;
import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.adapter.ExtendTaskAdapter;
import com.norlaro.android.windcalendar.activity.view.DownloadProgress;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskExtend;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskObject;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskObject.TASK_TYPE;
import com.norlaro.android.windcalendar.utils.AnalyticsUtil;
import com.norlaro.android.windcalendar.utils.ShareHelper;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.CookieJsonRequest;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;
import com.norlaro.android.windcalendar.utils.view.LoadingDialogs;
import com.norlaro.android.windcalendar.weight.NoScrollListView;
import com.hongbaorl.AdType;
import com.hongbaorl.DevInit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpsTaskDetailActivity extends Activity implements View.OnClickListener, DownloadListener, AppDetailDataInterface, DiyAppNotify {

    private TextView descriptionView;
    private DownloadProgress downloadProgress;
    /**
     * Task being shown; it is assigned only in onCreate, and the other members assume it is
     * non-null.
     */
    private ZhuanTaskObject taskObject;
    private NetworkImageView iconImage;
    private TextView nameView;
    private TextView sizeView;
    private TextView descView;
    private TextView pointView;
    private NoScrollListView taskListView;
    NetworkImageView bannerImage;
    /**
     * App detail from the offer-wall SDK; once set it takes over the install button in onClick and
     * limits onAppDownloadProgress to its ad id.
     */
    private AppDetailObject appDetail;
    private Dialog loadingDialog;
    private UpsTaskDetailRefreshHandler uiHandler;
    private AppSummaryObject youmiTask;
    private boolean loaded = false;
    String url;
    String title;
    ScrollView scrollView;
    /**
     * Task data read by loadTasks and onClick through the keys "tasks", "description", "id" and
     * "pack_name"; both skip that work while it is null.
     */
    Map<String, Object> taskInfo;
    /**
     * Response callback for the taskdetail request, created with the field so it exists before
     * initViews sends that request.
     */
    private UpsTaskDetailDataHandler adCallback = new UpsTaskDetailDataHandler(this);

    /**
     * Turns the "tasks" array into ZhuanTaskExtend rows, scaling each reward by the cached wall
     * ratio, then sets the description and rebinds the views.
     */
    final void loadTasks() {
        if (taskInfo != null) {
            try {
                JSONArray tasks = new JSONArray(taskInfo.get("tasks").toString());
                int count = tasks.length();
                ArrayList<ZhuanTaskExtend> list = new ArrayList<ZhuanTaskExtend>();
                // The ratio defaults to 1.0 when none is cached; a cached value that is not a
                // number throws here, the catch below swallows it, and the task list is left
                // unchanged.
                double ratio = Double.valueOf(CacheFacade.getString(this, "ups_wallratio_domob", "1.0"));
                for (int i = 0; i < count; i++) {
                    JSONObject task = tasks.optJSONObject(i);
                    ZhuanTaskExtend item = new ZhuanTaskExtend();
                    item.setTask_desc(task.optString("desc"));
                    // For example, number 0.5 with ratio 1.5 gives 0.75, which is then passed to
                    // truncateToTwoDecimals.
                    item.setTask_point(ShareHelper.truncateToTwoDecimals(task.optDouble("number") * ratio));
                    list.add(item);
                }
                taskObject.setList(list);
            } catch (Exception e) {
            }
            // This runs outside the try, so the description is applied even when parsing the tasks
            // failed.
            String description = taskInfo.get("description").toString();
            taskObject.setDescription(description);
            bindViews();
        }
    }

    /**
     * Can run more than once, from onCreate, loadTasks and refreshDetail, so it rebuilds the list
     * adapter each time; calling dismiss on a dialog that is no longer showing does nothing.
     */
    private void bindViews() {
        iconImage.setImageUrl(taskObject.getIconUrl(), VolleyManager.getInstance(this).getImageLoader());
        nameView.setText(taskObject.getAppName());
        sizeView.setText(taskObject.getAppPkgSize());
        descView.setText(Html.fromHtml(taskObject.getCurrentDesc()));
        pointView.setText("+" + ShareHelper.truncateToTwoDecimals(taskObject.getCurrentPoint()) + "元");
        taskListView.setAdapter(new ExtendTaskAdapter(taskObject.getList(), this));

        // The detail text is overwritten only when the task carries its own description, so text
        // set earlier by refreshDetail survives an empty one.
        String adDescription = taskObject.getDescription();
        if (!StringUtils.isEmpty(adDescription)) {
            descriptionView.setText(Html.fromHtml(adDescription));
        }
        downloadProgress.setCurrentText("打开体验");
        loadingDialog.dismiss();
        // Posted to the scroll view's queue so the runnable runs after the content just set has
        // been laid out.
        scrollView.post(new UpsTaskDetailScrollTopRunnable(this));
    }

    /**
     * Caches view references and click targets, then queues the taskdetail request with an empty
     * parameter map; its response goes to adCallback.
     */
    private void initViews() {
        bannerImage = (NetworkImageView) findViewById(R.id.iv_banner);
        iconImage = (NetworkImageView) findViewById(R.id.iv_icon);
        nameView = (TextView) findViewById(R.id.txt_name);
        sizeView = (TextView) findViewById(R.id.txt_size);
        descView = (TextView) findViewById(R.id.txt_desc);
        pointView = (TextView) findViewById(R.id.txt_reward);
        pointView.setOnClickListener(this);
        taskListView = (NoScrollListView) findViewById(R.id.lv_extra_tasks);
        descriptionView = (TextView) findViewById(R.id.txt_deatil_desc);
        downloadProgress = (DownloadProgress) findViewById(R.id.btn_install);
        downloadProgress.setOnClickListener(this);
        findViewById(R.id.iv_banner).setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scrollview_base);
        HashMap taskparam = new HashMap<>();
        CookieJsonRequest dataTaskRequest = ApiRequests.getInstance().newJsonRequest(this, "http://api.appserver.example/ad/taskdetail", adCallback, taskparam);
        VolleyManager.getInstance(this).getRequestQueue().add(dataTaskRequest);
    }

    /**
     * Synchronized, and wrapped in a catch-all so a failure while rendering the app detail is
     * swallowed; while no detail has arrived it does nothing.
     */
    final synchronized void refreshDetail() {
        try {
            if (appDetail != null) {
                descriptionView.setText(Html.fromHtml(appDetail.getDescription()));
                bindViews();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAppDetailLoadFailed() {

    }

    @Override
    public void onAppDetailLoadError(int errorCode) {

    }

    @Override
    public void onAppDetailLoaded(Context context, AppDetailObject obj) {
        // A null result keeps any detail already stored; the message below is sent in both cases.
        if (obj != null)
            appDetail = obj;
        // uiHandler is created only in the YOUMI branch of onCreate, which is the only branch that
        // registers this activity for detail callbacks.
        uiHandler.sendEmptyMessage(1);
    }

    @Override
    public void onDownloadStatusChanged(int adId, int state) {

    }

    @Override
    public void onAppDownloadFailed(int adId) {
        if (downloadProgress != null) {
            // State 0 pairs with a text-only button; onProgressChange switches to 1 to show
            // progress.
            downloadProgress.setState(0);
            downloadProgress.setCurrentText("下载失败,请稍候重试!");
        }
    }

    public void onClick(View view) {
        // The banner opens the in-app browser only once title is set.
        if (view.getId() == R.id.iv_banner && title != null) {
            Intent intent = new Intent(this, UpsBrowserActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (view.getId() == R.id.btn_install || view.getId() == R.id.txt_reward) {
            // A loaded offer-wall detail takes priority over the task type, so YOUMI tasks are
            // opened through DiyOfferWallManager.
            if (appDetail != null)
                DiyOfferWallManager.getInstance(this).openDetail(this, appDetail);
            else {
                if (taskObject.getmTaskType() == TASK_TYPE.DIANJOY) {
                    DevInit.download(this, taskObject.getmDianjoyTask().getTask_id(), AdType.ADLIST, new UpsTaskDetailPointsListener(this));
                } else if (taskObject.getmTaskType() == TASK_TYPE.DOW && taskInfo != null) {
                    // The cast assumes the id was stored as an Integer; any other type throws
                    // ClassCastException.
                    int taskid = (Integer) taskInfo.get("id");
                    DOW.getInstance(this).download(this, taskid, taskInfo.get("pack_name").toString());
                } else {
                    Toast.makeText(this, "正在为您寻找下载链接！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_ups_task_detail);
        loadingDialog = LoadingDialogs.create(this, getString(R.string.loading_normal));
        loadingDialog.show();
        TextView title_text = (TextView) findViewById(R.id.txt_caption);
        title_text.setText(getString(R.string.task_detail_title));
        findViewById(R.id.ibtn_back).setOnClickListener(new UpsTaskDetailCloseClickListener(this));
        Serializable taskobj = getIntent().getSerializableExtra("task_object");
        // Everything after this needs a ZhuanTaskObject; without one, the screen shows only its
        // caption and the loading dialog.
        if (taskobj != null && taskobj instanceof ZhuanTaskObject) {
            taskObject = (ZhuanTaskObject) taskobj;
            initViews();
            // Each type appends its own marker character to the caption, so the source of a task
            // can be told apart on screen.
            if (taskObject.getmTaskType() == TASK_TYPE.YOUMI) {
                youmiTask = taskObject.getmYoumiTask();
                DiyOfferWallManager.getInstance(this).fetchDetailAsync(youmiTask, this);
                DiyOfferWallManager.getInstance(this).addListener(this);
                uiHandler = new UpsTaskDetailRefreshHandler(this);
                title_text.setText(getString(R.string.task_detail_title) + "△");
            } else if (taskObject.getmTaskType() == TASK_TYPE.DOW) {
                title_text.setText(getString(R.string.task_detail_title) + "◇");
                int dowid = taskObject.getmDowTaskObject().getTask_id();
                DOW.getInstance(this).getAdDetail(this, dowid, new UpsTaskDetailDataListener(this));
                // Registers this activity as the DOW download listener; onDestroy clears it again,
                // for DOW tasks only.
                DOW.getInstance(this).registerDownLoadListener(this);
            } else {
                title_text.setText(getString(R.string.task_detail_title) + "○");
                // Other types need no remote detail, so the views are bound straight from the
                // intent's task object.
                bindViews();
            }
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Removal runs for every task type, including types that never added this listener.
        DiyOfferWallManager.getInstance(this).removeListener(this);
        if (taskObject != null && taskObject.getmTaskType() == TASK_TYPE.DOW)
            DOW.getInstance(this).registerDownLoadListener(null);
    }

    @Override
    public void onDownloadFailed(int adId, String from) {

    }

    @Override
    public void onDownloadStart(int adId) {
        if (downloadProgress != null) {
            downloadProgress.setState(0);
            downloadProgress.setCurrentText("即将开始下载......");
        }
    }

    @Override
    public void onDownloadSuccess(int adId) {
        if (downloadProgress != null) {
            downloadProgress.setState(0);
            downloadProgress.setCurrentText("下载成功,请安装!");
        }
    }

    @Override
    public void onInstallSuccess(int adId) {
        if (downloadProgress != null) {
            downloadProgress.setState(0);
            downloadProgress.setCurrentText("已安装成功,打开");
        }
    }

    protected void onPause() {
        super.onPause();
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    public void onProgressChange(int adId, long totalBytes, long currentbytes) {
        if (downloadProgress != null) {
            downloadProgress.setState(1);
            // The percentage is computed in float; for example, 512 of 2048 bytes gives 25.0.
            downloadProgress.showProgress("正在下载，", currentbytes * 100.0f / totalBytes);
            // The radius grows with progress up to half the button height; for example, 25% on an
            // 80 px button gives 10 px.
            downloadProgress.setButtonRadius(currentbytes * 1.0f / totalBytes * downloadProgress.getHeight() / 2);
            // postInvalidate requests a redraw even when the callback arrives off the UI thread.
            downloadProgress.postInvalidate();
        }
    }

    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }

    @Override
    public void onAppDownloadProgress(int adId, long totalSize, long downloadedSize, int percent, long speed) {
        // Ignores progress for other ads and does nothing until the app detail has loaded.
        if (appDetail != null && adId == appDetail.getAdId()) {

            downloadProgress.setState(1);
            downloadProgress.showProgress("正在下载，", percent);
            // Same radius rule as onProgressChange, but taken from the SDK's integer percent; for
            // example, 50 on a 60 px button gives 15 px.
            downloadProgress.setButtonRadius(percent / 100.0f * downloadProgress.getHeight() / 2);
            downloadProgress.postInvalidate();
        }
    }
}
