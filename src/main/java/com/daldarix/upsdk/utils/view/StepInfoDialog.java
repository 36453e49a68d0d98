/*
 * Shows three fixed steps for every task type, and adds a line about returning on later days for
 * the DIANRU and DOW types. The OK button only dismisses.
 */
package com.daldarix.upsdk.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldarix.upsdk.R;
import com.daldarix.upsdk.tasks.ZhuanPlatform;

/**
 * How the steps of a task of the given platform are counted.
 */
public class StepInfoDialog extends Dialog {

	public StepInfoDialog(Context context, int theme, ZhuanPlatform.TASK_TYPE type) {
		super(context, theme);
		setContentView(R.layout.ups_dialog_common);
		String text = "1.点击下载安装应用；\n2.按要求打开并试玩应用；\n3.完成后奖励自动到账。";
		// Comparing by == is exact for enum constants.
		if (type == ZhuanPlatform.TASK_TYPE.DIANRU || type == ZhuanPlatform.TASK_TYPE.DOW) {
			text += "\n后续步骤请在之后几天按提示打开应用领取。";
		}
		((TextView) findViewById(R.id.ups_dialog_message)).setText(text);
		findViewById(R.id.ups_dialog_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
