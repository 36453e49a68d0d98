/*
 * Hosts two task lists, download and sign-in, as TaskFragment pages in a ViewPager that is kept in
 * step with a two-tab CommonTabLayout. onCreate reads the starting page from the intent, calls
 * DOW's launch hook, and starts a TaskQueue with its PointProbe. It then calls initViews before
 * initPagers, because initPagers uses the pager and tab views that initViews looks up. Each
 * fragment learns its type through the "key_task_type" argument. DOW is also called on resume and
 * on destroy, and onDestroy stops the queue.
 */
package com.daldarix.upsdk.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.garmelin.android.DOW;

import com.daldarix.upsdk.R;
import com.norlaro.android.windcalendar.net.probe.PointProbe;
import com.norlaro.android.windcalendar.net.probe.TaskQueue;
import com.norlaro.android.windcalendar.net.probe.ProbeScheduler;
import com.norlaro.android.windcalendar.activity.fragment.TaskFragment;
import com.daldarix.upsdk.utils.CommonUtils;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.daldarix.upsdk.utils.tablayout.CommonTabLayout;
import com.daldarix.upsdk.utils.tablayout.OnTabSelectListener;
import com.daldarix.upsdk.utils.tablayout.TabEntity;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.daldarix.upsdk.utils.view.TaskDialog;

import java.util.ArrayList;

public class UpsZhuanTaskActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

	/**
	 * Intent extra that picks the first page shown: TYPE_DOWNLOAD (0) or TYPE_SIGN (1), which also
	 * serve as tab and page indexes.
	 */
	public static final String EXTRA_TASK_TYPE = "zhuan_task_type";
	public static final int TYPE_DOWNLOAD = 0x00;
	public static final int TYPE_SIGN = 0x01;

	private CommonTabLayout tabLayout;
	private ViewPager viewPager;
	private TaskQueue requestQueue;
	private PointProbe requestLoader;

	private TaskFragment downloadFragment = new TaskFragment();
	private TaskFragment signFragment = new TaskFragment();

	private ArrayList<TabEntity> tabItems = new ArrayList<TabEntity>();
	private String[] tabTitles = { "下载任务", "签到任务" };
	/**
	 * The fragment order must match tabTitles, since the adapter reads titles and fragments by the
	 * same position.
	 */
	private ArrayList<TaskFragment> fragments = new ArrayList<TaskFragment>();

	private int currentType = TYPE_DOWNLOAD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ups_activity_zhuan_task);

		// The download page is used when the extra is absent.
		currentType = getIntent().getIntExtra(EXTRA_TASK_TYPE, TYPE_DOWNLOAD);
		CommonUtils.setStatusBarColor(this, R.color.ups_title);
		DOW.getInstance(UpsZhuanTaskActivity.this).onAOWLaunch();

		requestQueue = new TaskQueue(0, 5);
		requestQueue.start();
		if (requestLoader == null) {
			ProbeScheduler requestTask = new ProbeScheduler(requestQueue);
			requestLoader = new PointProbe(requestTask, this);
			requestLoader.start();
		}

		initViews();
		initPagers();
	}

	private void initPagers() {
		Bundle bundle = new Bundle();
		// Fragment types are one-based: the download page gets 1 and the sign-in page gets 2.
		bundle.putInt("key_task_type", TYPE_DOWNLOAD + 1);
		downloadFragment.setArguments(bundle);

		fragments.add(downloadFragment);

		Bundle bundle2 = new Bundle();
		bundle2.putInt("key_task_type", TYPE_SIGN + 1);
		signFragment.setArguments(bundle2);
		fragments.add(signFragment);

		viewPager.setAdapter(new TaskPagerAdapter(getSupportFragmentManager()));
		viewPager.addOnPageChangeListener(this);
		// Selects the same index in both the tab bar and the pager; for example, TYPE_SIGN opens
		// the sign-in tab and page.
		tabLayout.setCurrentTab(currentType);
		viewPager.setCurrentItem(currentType);
	}

	private void initViews() {
		TextView title =(TextView)findViewById(R.id.ups_tv_head_title);
		// A non-empty "title" extra replaces the default heading.
		String intentTitle = getIntent().getStringExtra("title");
		if(!StringUtils.isEmpty(intentTitle)){
			title.setText(intentTitle);
		}else{
			title.setText(getString(R.string.ups_title_task_list));
		}
		
		findViewById(R.id.ups_tv_head_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		viewPager = (ViewPager) findViewById(R.id.ups_zhuan_task_viewpager);
		tabLayout = (CommonTabLayout) findViewById(R.id.usp_zhuan_task_tablayout);

		// Tabs are built in tabTitles order, matching the fragment order set in initPagers.
		tabItems.add(new TabItem(tabTitles[0]));
		tabItems.add(new TabItem(tabTitles[1]));

		tabLayout.setTabData(tabItems);
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

			@Override
			public void onTabSelect(int position) {
				// Tapping a tab moves the pager, and onPageSelected moves the tab after a swipe,
				// so both stay on the same index.
				tabLayout.setCurrentTab(position);
				viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});

		// The intro dialog is shown at each creation while the cached flag is true, and the flag
		// counts as true when unset.
		if (CacheFacade.getBoolean(UpsZhuanTaskActivity.this, "ups_zhuan_dialog", true)) {
			new TaskDialog(UpsZhuanTaskActivity.this, R.style.ups_task_dialog).show();
		}
	}

	private class TabItem implements TabEntity {

		private String title;

		public TabItem(String title) {
			super();
			this.title = title;
		}

		@Override
		public String getTabTitle() {
			// A null title is turned into an empty string, so this getter never returns null.
			if (title == null) {
				title = "";
			}
			return title;
		}

		@Override
		public int getTabSelectedIcon() {
			// Neither tab has an icon; both icon getters return 0.
			return 0;
		}

		@Override
		public int getTabUnselectedIcon() {
			return 0;
		}

	}

	private class TaskPagerAdapter extends FragmentPagerAdapter {

		public TaskPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// The page count follows the fragments list, which initPagers fills with two entries
			// before it sets the adapter.
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Moves the tab bar to the page reached by swiping.
		tabLayout.setCurrentTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		DOW.getInstance(UpsZhuanTaskActivity.this).onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the onAOWLaunch call made in onCreate.
		DOW.getInstance(UpsZhuanTaskActivity.this).onAOWExit();
		if (requestQueue != null) {
			requestQueue.stop();
		}
	}
}
