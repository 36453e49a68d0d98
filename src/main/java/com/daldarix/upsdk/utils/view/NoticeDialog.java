/*
 * Dialog that shows a fixed message in the shared common layout. The theme is passed straight to
 * Dialog, and the OK button only dismisses.
 */
package com.daldarix.upsdk.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldarix.upsdk.R;

/**
 * Tells the user that the task cannot be done now.
 */
public class NoticeDialog extends Dialog {

	public NoticeDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.ups_dialog_common);
		((TextView) findViewById(R.id.ups_dialog_message)).setText("抱歉，这个任务目前不可做，请稍后再试或选择其他任务！");
		findViewById(R.id.ups_dialog_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
