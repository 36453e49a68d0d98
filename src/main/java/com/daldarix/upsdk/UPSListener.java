package com.daldarix.upsdk;

import android.app.Activity;

/**
 * Callbacks the host app gives the SDK: apk update check and sharing.
 */
public interface UPSListener {
	void onUpdateApk(Activity activity);

	void onShare(Activity activity, int type, String json, Object callback);
}
