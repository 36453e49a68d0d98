/*
 * Callback that receives the three wheel indexes picked in an options picker.
 */
package com.bigkoo.pickerview;

/**
 * 选项回调
 */
public interface OnOptionsSelectListener {
	public void onOptionsSelect(int options1, int option2, int options3);
}
