/*
 * onTabSelect fires for a tab other than the current one, onTabReselect for the current one.
 */
package com.daldarix.upsdk.utils.tablayout;

public interface OnTabSelectListener {
	void onTabSelect(int position);

	void onTabReselect(int position);
}
