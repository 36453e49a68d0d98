/*
 * Two-tab task list: onCreate tells the DOW SDK the wall was launched, starts a TaskQueue and a
 * PointProbe scheduled on it, then fills a ViewPager with two TaskFragments that differ only in
 * their "key_task_type" argument (1 and 2). A half-width indicator image under the tabs follows
 * drags through onPageScrolled. onPageSelected recolours the labels, toggles the tab buttons and
 * records the page in currentPage, which onPageScrolled reads. onDestroy reports the exit to the
 * SDK and stops the queue, and onResume forwards to the SDK before analytics.
 */
package com.norlaro.android.windcalendar.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garmelin.android.DOW;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.adapter.PagerFragmentAdapter;
import com.norlaro.android.windcalendar.activity.fragment.TaskFragment;
import com.norlaro.android.windcalendar.net.probe.PointProbe;
import com.norlaro.android.windcalendar.net.probe.ProbeScheduler;
import com.norlaro.android.windcalendar.net.probe.TaskQueue;
import com.norlaro.android.windcalendar.utils.AnalyticsUtil;
import com.norlaro.android.windcalendar.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UpsZhuanTaskActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

    private int currentPage = 0;
    private int screenWidth;
    /**
     * Worker queue created in onCreate and stopped in onDestroy; the probe's scheduler is built on
     * it.
     */
    private TaskQueue taskQueue;
    private PointProbe pointProbe;
    ViewPager pager;
    private ImageView indicatorView;
    private TextView tab1Label;
    private TextView tab2Label;
    private PagerFragmentAdapter pagerAdapter;
    private TaskFragment firstFragment = new TaskFragment();
    private TaskFragment secondFragment = new TaskFragment();
    private List<TaskFragment> fragments = new ArrayList<TaskFragment>();

    private void setupIndicator() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        // The indicator spans one of the two tabs; integer division drops half a pixel on odd
        // screen widths.
        para.width = screenWidth / 2;
        indicatorView.setLayoutParams(para);
    }

    private void resetTabColors() {
        tab1Label.setTextColor(Color.BLACK);
        tab2Label.setTextColor(Color.BLACK);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_ups_zhuan_task);
        DOW.getInstance(this).onAOWLaunch();
        taskQueue = new TaskQueue(0, 5);
        taskQueue.start();
        // pointProbe is null on a fresh instance, so this branch runs on every onCreate.
        if (pointProbe == null) {
            ProbeScheduler scheduler = new ProbeScheduler(taskQueue);
            pointProbe = new PointProbe(scheduler, this);
            pointProbe.start();
        }
        TextView title = (TextView) findViewById(R.id.txt_caption);
        String title_text = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(title_text)) {
            title.setText(title_text);
        } else {
            title.setText(getString(R.string.hongbaozhuan_title_recommend));
        }
        findViewById(R.id.ibtn_back).setOnClickListener(new UpsZhuanTaskCloseClickListener(this));
        tab1Label = (TextView) findViewById(R.id.label1);
        tab2Label = (TextView) findViewById(R.id.label2);
        indicatorView = (ImageView) findViewById(R.id.tab_indicator);
        pager = (ViewPager) findViewById(R.id.pager_container);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("key_task_type", 1);
        firstFragment.setArguments(bundle1);
        fragments.add(firstFragment);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("key_task_type", 2);
        secondFragment.setArguments(bundle2);
        fragments.add(secondFragment);

        // The adapter gets the list in order, so page 0 is task type 1 and page 1 is task type 2.
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);
        findViewById(R.id.btn_task_normal).setOnClickListener(new UpsZhuanTaskSecondTabClickListener(this));
        findViewById(R.id.btn_task_hot).setOnClickListener(new UpsZhuanTaskFirstTabClickListener(this));
        setupIndicator();
        int current = getIntent().getIntExtra("current", 0);
        // Called directly to style the tabs and move the pager to the starting page, which
        // defaults to 0.
        onPageSelected(current);
        // A non-zero start moves the indicator under the second tab here; for page 0 the layout's
        // margin is left as it is.
        if (current != 0) {
            LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
            para.leftMargin = screenWidth / 2;
            indicatorView.setLayoutParams(para);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the onAOWLaunch call in onCreate.
        DOW.getInstance(this).onAOWExit();
        if (taskQueue != null)
            taskQueue.stop();
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Both branches reduce to leftMargin = positionOffset × width/2. With a 1080 px screen and
     * offset 0.4, page 0 gives 0.4 × 540 = 216, and page 1 gives 540 + (0.4 − 1) × 540 = 216.
     * Scrolls reported for position 1 leave the margin unchanged.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        if (currentPage == 0 && position == 0) {
            para.leftMargin = (int) (currentPage * (screenWidth / 2) + positionOffset * (screenWidth * 1.0 / 2));
        } else if (currentPage == 1 && position == 0) {
            para.leftMargin = (int) (currentPage * (screenWidth / 2) + (positionOffset - 1) * (screenWidth * 1.0 / 2));
        }
        indicatorView.setLayoutParams(para);
    }

    public void onPageSelected(int position) {
        // Only positions 0 and 1 are styled; any other value just turns both labels black.
        resetTabColors();
        switch (position) {
            case 0:
                tab1Label.setTextColor(getResources().getColor(R.color.color_deep_orange));
                findViewById(R.id.btn_task_normal).setSelected(true);
                findViewById(R.id.btn_task_hot).setSelected(false);
                break;
            case 1:
                tab2Label.setTextColor(getResources().getColor(R.color.color_deep_orange));
                findViewById(R.id.btn_task_normal).setSelected(false);
                findViewById(R.id.btn_task_hot).setSelected(true);
                break;
        }
        currentPage = position;
        // Keeps the pager in step when this method is called directly, as onCreate does for the
        // starting page.
        pager.setCurrentItem(currentPage);

    }

    protected void onPause() {
        super.onPause();
        AnalyticsUtil.pauseAnalytics(this);
    }

    protected void onResume() {
        super.onResume();
        DOW.getInstance(this).onResume(this);
        AnalyticsUtil.resumeAnalytics(this);
    }

}
