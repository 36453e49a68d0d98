/*
 * Fixed-text warning dialog on the common layout. OK closes it, after storing false under the
 * dow_warn_dialog cache key when the check box is ticked.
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
 * Warns before a download task; "不再提示" keeps it from showing again.
 */
public class WarnDialog extends Dialog {

	public WarnDialog(final Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.ups_dialog_common);
		((TextView) findViewById(R.id.ups_dialog_message)).setText("请按任务要求下载、安装并打开应用，奖励在任务完成后发放。");
		final CheckBox check = (CheckBox) findViewById(R.id.ups_dialog_check);
		check.setVisibility(View.VISIBLE);
		findViewById(R.id.ups_dialog_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is written before dismiss(), and only for a ticked box; leaving it
				// unticked changes nothing stored.
				if (check.isChecked()) {
					CacheFacade.saveBoolean(context, "dow_warn_dialog", false, -1L);
				}
				dismiss();
			}
		});
	}
}
