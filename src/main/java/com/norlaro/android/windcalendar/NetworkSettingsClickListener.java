/*
 * Dialog button listener that launches the system wireless settings screen through the held splash
 * activity. It ignores the button index, so it behaves the same on any button.
 */
package com.norlaro.android.windcalendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Dialog button handler that opens the system network settings.
 */
class NetworkSettingsClickListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	NetworkSettingsClickListener(final SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
