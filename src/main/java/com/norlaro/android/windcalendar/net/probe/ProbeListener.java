/*
 * Callbacks ProbeHandler uses to report replies, failures and the next delay in milliseconds.
 */
package com.norlaro.android.windcalendar.net.probe;

public interface ProbeListener {
	void onResponse(String msg, int code);
	void onFailure(String msg);
	void onRetryDelay(long intervalTime);
}
