/*
 * Horizontal LinearLayout that builds one centred TextView per TabEntity, each taking an equal
 * share of the width. Clicks go to the listener as select or reselect, depending on currentTab. A
 * click does not move the highlight itself; the highlight changes only through setCurrentTab.
 */
package com.daldarix.upsdk.utils.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of equal tabs; the current one is drawn in the title colour.
 */
public class CommonTabLayout extends LinearLayout {
	private OnTabSelectListener listener;
	private int currentTab;

	public CommonTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setTabData(ArrayList<? extends TabEntity> tabs) {
		removeAllViews();
		for (int i = 0; i < tabs.size(); i++) {
			// Copied into a final local so each click listener keeps its own index.
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(tabs.get(i).getTabTitle());
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 24, 0, 24);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener == null) {
						return;
					}
					if (position == currentTab) {
						listener.onTabReselect(position);
					} else {
						listener.onTabSelect(position);
					}
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// Reapplies the remembered tab to the new children. If currentTab is past the new tab
		// count, every tab is drawn grey.
		setCurrentTab(currentTab);
	}

	public void setOnTabSelectListener(OnTabSelectListener listener) {
		this.listener = listener;
	}

	public void setCurrentTab(int position) {
		currentTab = position;
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? Color.parseColor("#E53935") : Color.parseColor("#666666"));
		}
	}
}
