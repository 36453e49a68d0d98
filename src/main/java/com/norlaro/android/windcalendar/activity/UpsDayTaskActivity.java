/*
 * Shows the detail of one earning task passed as the serializable extra "task_object" and starts
 * its download when the accept button is tapped. onCreate fills the icon, title, description and
 * points from the ZhuanTaskObject and marks the header with a symbol for its task type. For YOUMI
 * tasks it asks DiyOfferWallManager to fetch an AppDetailObject asynchronously, which arrives in
 * onAppDetailLoaded. onClick prefers that fetched detail; without it, onClick picks a DevInit or
 * DOW download by task type, and DevInit reports back through the OnAddPointsListener callbacks,
 * where only a failure is shown to the user.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.garmelin.android.DOW;

import com.daldarix.upsdk.rice.os.offerwall.AppDetailDataInterface;
import com.daldarix.upsdk.rice.os.offerwall.AppDetailObject;
import com.daldarix.upsdk.rice.os.offerwall.AppSummaryObject;
import com.daldarix.upsdk.rice.os.offerwall.DiyOfferWallManager;
import com.android.volley.toolbox.NetworkImageView;
import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.net.tasks.DianjoyObject;
import com.norlaro.android.windcalendar.net.tasks.DowTaskObject;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskObject;
import com.norlaro.android.windcalendar.utils.AnalyticsUtil;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;
import com.hongbaorl.AdType;
import com.hongbaorl.DevInit;
import com.hongbaorl.OnAddPointsListener;

import java.io.Serializable;
import java.text.DecimalFormat;

public class UpsDayTaskActivity extends Activity implements View.OnClickListener, AppDetailDataInterface, OnAddPointsListener {
    private NetworkImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView pointsView;
    private ZhuanTaskObject taskObject;
    private AppSummaryObject youmiTask;
    private AppDetailObject appDetail;
    /**
     * Keeps at most two decimals and drops trailing zeros, so 2.0 shows as "2" and 1.456 as
     * "1.46".
     */
    private DecimalFormat pointsFormat = new DecimalFormat("#.##");

    @Override
    public void onAppDetailLoadError(int errorCode) {

    }

    @Override
    public void onAppDetailLoaded(Context context, AppDetailObject app) {
        // A null result is ignored, so any detail already stored is kept; until one arrives,
        // appDetail stays null and onClick falls back to the type dispatch.
        if (app != null) {
            appDetail = app;
        }
    }

    @Override
    public void onAppDetailLoadFailed() {

    }

    @Override
    public void addPointsFailed(String msg) {
        // Only failures give feedback; addPointsSucceeded does nothing.
        Toast.makeText(this, "抱歉，积分获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addPointsSucceeded(String type, String time, int points) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.flat_common_title_btn_back) {
            finish();
        } else if (view.getId() == R.id.day_task_detail_btn_accept) {
            // A fetched detail, which only YOUMI tasks request, opens the offer wall's own detail
            // page.
            if (appDetail != null) {
                DiyOfferWallManager.getInstance(this).openDetail(this, appDetail);
            } else {
                if (taskObject.getmTaskType() == ZhuanTaskObject.TASK_TYPE.DIANJOY) {
                    DianjoyObject dianjoyObject = taskObject.getmDianjoyTask();
                    // Task types 0, 1 and 2 map to the sign-in, timed and install ad types; any
                    // other value starts nothing.
                    switch (dianjoyObject.getTask_type()) {
                        case 0:
                            DevInit.download(this, dianjoyObject.getTask_id(), AdType.ADSIGNTASKLIST, this);
                            break;
                        case 1:
                            DevInit.download(this, dianjoyObject.getTask_id(), AdType.ADTIMETASKLIST, this);
                            break;
                        case 2:
                            DevInit.download(this, dianjoyObject.getTask_id(), AdType.ADINSTALLTASKLIST, this);
                            break;
                        default:
                            break;
                    }
                } else if (taskObject.getmTaskType() == ZhuanTaskObject.TASK_TYPE.DOW) {
                    DowTaskObject dowObject = taskObject.getmDowTaskObject();
                    DOW.getInstance(this).download(this, dowObject.getTask_id(), taskObject.getAppPkgName());
                } else {
                    Toast.makeText(this, "没有找到下载链接，请退出重试！", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_day_task_detail);
        TextView title = (TextView) findViewById(R.id.flat_common_title_tv_content);
        title.setText("任务详情");
        findViewById(R.id.flat_common_title_btn_back).setOnClickListener(this);
        iconView = (NetworkImageView) findViewById(R.id.day_task_detail_app_icon);
        titleView = (TextView) findViewById(R.id.day_task_detail_app_name);
        descView = (TextView) findViewById(R.id.day_task_detail_app_desc);
        pointsView = (TextView) findViewById(R.id.day_task_detail_app_gain);
        findViewById(R.id.day_task_detail_btn_accept).setOnClickListener(this);
        Serializable object = getIntent().getSerializableExtra("task_object");
        // A missing extra, or one that is not a ZhuanTaskObject, leaves taskObject null and the
        // views with their layout text.
        if (object != null) {
            if (object instanceof ZhuanTaskObject) {
                taskObject = (ZhuanTaskObject) object;

                // The app name is wrapped in bold markup and the whole string is rendered through
                // Html.fromHtml.
                String taskTitle = "“" + StringUtils.wrapBold(taskObject.getAppName()) + "”今日的签到任务是";
                titleView.setText(Html.fromHtml(taskTitle));
                descView.setText(Html.fromHtml(StringUtils.colorize(taskObject.getCurrentDesc(), "#E75735")));
                // For a current point of 1.5 this gives "完成当前任务" followed by "+1.5元" in the
                // highlight color.
                String gain = "完成当前任务" + StringUtils.colorize("+" + pointsFormat.format(taskObject.getCurrentPoint()) + "元", "#E75735");
                pointsView.setText(Html.fromHtml(gain));
                iconView.setImageUrl(taskObject.getIconUrl(), VolleyManager.getInstance(this).getImageLoader());
                if (taskObject.getmTaskType() == ZhuanTaskObject.TASK_TYPE.YOUMI) {
                    youmiTask = taskObject.getmYoumiTask();
                    // The symbol after the header text marks the task type: △ for YOUMI, ○ for
                    // DIANJOY and ◇ for any other type.
                    title.setText("任务详情△");
                    DiyOfferWallManager.getInstance(this).fetchDetailAsync(youmiTask, this);
                } else if (taskObject.getmTaskType() == ZhuanTaskObject.TASK_TYPE.DIANJOY) {
                    title.setText("任务详情○");
                } else {
                    title.setText("任务详情◇");
                }

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }
}
