/*
 * Serves a fixed list of TaskFragment pages to a ViewPager through the support
 * FragmentPagerAdapter, which creates and caches the fragments by position.
 */
package com.norlaro.android.windcalendar.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlaro.android.windcalendar.activity.fragment.TaskFragment;

import java.util.ArrayList;
import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter{
	/**
	 * The initial empty list is replaced by the constructor argument, which may be null.
	 */
	private List<TaskFragment> fragments=new ArrayList<TaskFragment>();
	
	public PagerFragmentAdapter (FragmentManager fm,List<TaskFragment> fragments) {
		super(fm);
		this.fragments=fragments;
	}

	@Override
	public int getCount() {
		return fragments==null?0:fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// With a null or empty list, getCount reports zero, so no page is requested.
		if(fragments==null||fragments.size()==0){
			return null;
		}
		return fragments.get(position);
	}

}
