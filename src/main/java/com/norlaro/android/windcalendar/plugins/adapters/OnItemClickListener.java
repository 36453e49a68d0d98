/*
 * Callback that NewsAdapter invokes with the clicked row view and its position.
 */
package com.norlaro.android.windcalendar.plugins.adapters;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View view, int position);

}
