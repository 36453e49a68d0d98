/*
 * Builds a fixed-text dialog on the shared common layout with its check box shown. Its OK button
 * closes the dialog, and first stores false under the ups_zhuan_dialog cache key when the box is
 * ticked.
 */
package com.daldarix.upsdk.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daldarix.upsdk.R;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

/**
 * Explains the two task lists; "不再提示" keeps it from showing again.
 */
public class TaskDialog extends Dialog {

	public TaskDialog(final Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.ups_dialog_common);
		((TextView) findViewById(R.id.ups_dialog_message)).setText("下载任务：下载安装并试玩应用即得奖励；签到任务：每天打开已安装的应用即可再领奖励。");
		final CheckBox check = (CheckBox) findViewById(R.id.ups_dialog_check);
		check.setVisibility(View.VISIBLE);
		findViewById(R.id.ups_dialog_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An unticked box writes nothing, so any value stored earlier under the key stays
				// as it was.
				if (check.isChecked()) {
					CacheFacade.saveBoolean(context, "ups_zhuan_dialog", false, -1L);
				}
				dismiss();
			}
		});
	}
}
