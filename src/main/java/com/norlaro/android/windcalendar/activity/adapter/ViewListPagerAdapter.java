/*
 * Pages through a prebuilt list of views in a ViewPager. A view is added to the pager when its
 * page is created and removed when the page is destroyed. Each page's key object is the view
 * itself, which isViewFromObject matches by identity.
 */
package com.norlaro.android.windcalendar.activity.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {
	private ArrayList<View> views;
	
	public ViewListPagerAdapter(ArrayList<View> views) {
		super();
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views != null ? views.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

}
