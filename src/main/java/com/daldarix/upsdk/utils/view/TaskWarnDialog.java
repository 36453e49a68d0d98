/*
 * Shows a union task's name and warning text in the common dialog layout. Its OK button first
 * dismisses the dialog, then starts the offer flow chosen by the item's task id. When the box is
 * ticked, it also stores false under that flow's cache key. The item supplies both the text and
 * the id.
 */
package com.daldarix.upsdk.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bb.dd.BeiduoPlatform;
import com.daldarix.upsdk.R;
import com.daldarix.upsdk.entity.UnionTaskItem;
import com.dc.wall.DianCai;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.zy.phone.SDKInit;

/**
 * The union task's warning; going on opens its offer wall, "不再提示" skips the warning next time.
 */
public class TaskWarnDialog extends Dialog {

	public TaskWarnDialog(final Context context, int theme, final UnionTaskItem item) {
		super(context, theme);
		setContentView(R.layout.ups_dialog_common);
		((TextView) findViewById(R.id.ups_dialog_title)).setText(item.getName());
		((TextView) findViewById(R.id.ups_dialog_message)).setText(item.getWarnMsg());
		final CheckBox check = (CheckBox) findViewById(R.id.ups_dialog_check);
		check.setVisibility(View.VISIBLE);
		findViewById(R.id.ups_dialog_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// key stays null for any task id other than 101, 102 or 103, so such an id opens
				// nothing and a tick is ignored.
				String key = null;
				if (item.getTaskId() == 101) {
					key = "diancai_warn_dialog";
					DianCai.showOfferWall();
				} else if (item.getTaskId() == 102) {
					key = "zhong_warn_dialog";
					// Id 102 calls an ad-list initialiser with the context, where 101 and 103 open
					// an offer wall.
					SDKInit.initAdList(context);
				} else if (item.getTaskId() == 103) {
					key = "beiduo_warn_dialog";
					BeiduoPlatform.showOfferWall(context);
				}
				if (key != null && check.isChecked()) {
					CacheFacade.saveBoolean(context, key, false, -1L);
				}
			}
		});
	}
}
