package com.daldarix.upsdk.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldarix.upsdk.R;

/**
 * A question with two answers: the first runs the listener, the second closes the dialog.
 */
public class ConfirmDialog extends Dialog {

	public ConfirmDialog(Context context, View.OnClickListener listener, int theme, String body, String first, String second) {
		super(context, theme);
		setContentView(R.layout.ups_dialog_common);
		((TextView) findViewById(R.id.ups_dialog_message)).setText(body);
		Button firstButton = (Button) findViewById(R.id.ups_dialog_cancel);
		firstButton.setVisibility(View.VISIBLE);
		firstButton.setText(first);
		firstButton.setOnClickListener(listener);
		Button secondButton = (Button) findViewById(R.id.ups_dialog_ok);
		secondButton.setText(second);
		secondButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
