/*
 * Callback that receives the Date picked in a time picker.
 */
package com.bigkoo.pickerview;

import java.util.Date;

/**
 * 时间回调
 */
public interface OnTimeSelectListener {
	public void onTimeSelect(Date date);
}
