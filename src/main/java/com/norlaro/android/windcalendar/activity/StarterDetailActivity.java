/*
 * Shows details for one entry chosen by the "index" extra, which defaults to 0. onCreate binds the
 * views in initViews, then uses CalendarQueryDao to look up a StarterFeature and a TaskEntity for
 * that index and copies their texts into the views. The icon comes from WeatherIcons for the same
 * index. initViews must run first because onCreate fills the fields it assigns, and the header
 * back button finishes the activity.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.db.CalendarQueryDao;
import com.norlaro.android.windcalendar.db.entity.StarterFeature;
import com.norlaro.android.windcalendar.db.entity.TaskEntity;
import com.norlaro.android.windcalendar.plugins.WeatherIcons;

public class StarterDetailActivity extends Activity implements View.OnClickListener {
    private int starterIndex;
    private StarterFeature feature;
    private TaskEntity taskInfo;
    private ImageView icon;
    /**
     * nameView, advantageView and shortcomingView show the feature; pointsView, ruleView and
     * tipView show the task entry.
     */
    private TextView nameView, advantageView, shortcomingView, tipView, pointsView, ruleView;

    private void initViews() {
        TextView titleView = (TextView) findViewById(R.id.header_title_tv);
        titleView.setText("星座详情");
        findViewById(R.id.header_back_btn).setOnClickListener(this);
        icon = (ImageView) findViewById(R.id.starter_detail_icon);
        nameView = (TextView) findViewById(R.id.starter_detail_name);
        advantageView = (TextView) findViewById(R.id.starter_detail_advantage);
        shortcomingView = (TextView) findViewById(R.id.starter_detail_shortcoming);
        ruleView = (TextView) findViewById(R.id.starter_love_legend);
        tipView = (TextView) findViewById(R.id.starter_love_tip);
        pointsView = (TextView) findViewById(R.id.starter_love_points);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            default:

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starter_detail);
        initViews();
        starterIndex = getIntent().getIntExtra("index", 0);
        CalendarQueryDao queryDao = new CalendarQueryDao();
        // One index drives both lookups and the icon, so for index 2 all three come from entry 2.
        feature = queryDao.findFeature(starterIndex);
        taskInfo = queryDao.findLoveLegend(starterIndex);
        icon.setBackgroundResource(WeatherIcons.getIconRes(starterIndex));
        nameView.setText(feature.getName());
        advantageView.setText(feature.getAdvantage());
        shortcomingView.setText(feature.getShortcoming());
        // The task title goes to the points view, the summary to the legend view and the detail to
        // the tip view.
        pointsView.setText(taskInfo.getTitle());
        ruleView.setText(taskInfo.getSummary());
        tipView.setText(taskInfo.getDetail());
    }
}
