/*
 * A first-run guide made of five swipeable pages in a ViewPager. Only the button on the fifth page
 * ends the guide. It records that the guide was seen and then opens one of two main screens,
 * chosen by an int extra from the launching intent. When it opens WindMainActivity, it passes the
 * home JSON it was given on to that screen.
 */
package com.norlaro.android.windcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.norlaro.android.windcalendar.activity.adapter.ViewListPagerAdapter;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private ViewPager viewPager;

    private ViewGroup indicatorGroup;
    private ImageView[] indicators;
    private ArrayList<View> pageViews;

    // 要显示新用户引导的按钮
    private Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guide_activity);

        initViews();

        initListeners();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this);

        pageViews = new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.guide_one, null));
        pageViews.add(inflater.inflate(R.layout.guide_two, null));
        pageViews.add(inflater.inflate(R.layout.guide_three, null));
        pageViews.add(inflater.inflate(R.layout.guide_four, null));
        // The last page is kept in its own variable because the start button is looked up inside
        // it.
        View view = inflater.inflate(R.layout.guide_five, null);
        pageViews.add(view);

        viewPager = (ViewPager) findViewById(R.id.guide_pages);
        indicatorGroup = (ViewGroup) findViewById(R.id.guide_indicator);
        indicators = new ImageView[pageViews.size()];
        startButton = (Button) view.findViewById(R.id.guide_start);
    }

    private void initListeners() {
        viewPager.setOnPageChangeListener(this);
        // The adapter shows the inflated views in list order, so page order is the order they were
        // added above.
        viewPager.setAdapter(new ViewListPagerAdapter(pageViews));
        startButton.setOnClickListener(this);
    }

    /**
     * Page changes need no handling here; these callbacks exist only to satisfy the listener
     * interface.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // 引导完成，进入主界面
        if (i == R.id.guide_start) {
            // Writing false under show_guide marks the guide as completed.
            SharedPrefsUtil.put(this, "show_guide", false);

            // A missing extra defaults to 0. Any value other than 0 or 1 matches neither branch,
            // so no screen opens and this activity stays up.
            final int firstUiType = getIntent().getIntExtra("main_ui_type", 0);
            if (firstUiType == 0) {
                Intent intent = new Intent(this, WindMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The home JSON from the launching intent is passed on unchanged, or as null if it
                // was absent.
                intent.putExtra("home_json", getIntent().getStringExtra("home_json"));
                intent.putExtra("ups_main_type", 3000);
                startActivity(intent);
                // The guide finishes itself so that Back from the main screen does not return
                // here.
                finish();
            } else if (firstUiType == 1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
}
