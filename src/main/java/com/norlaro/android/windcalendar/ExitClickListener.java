/*
 * Dialog button handler that closes the splash activity whichever button of its dialog is pressed.
 */
package com.norlaro.android.windcalendar;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	ExitClickListener(final SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		activity.finish();
	}
}
