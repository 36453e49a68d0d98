/*
 * Builds the dialog content in code: a LinearLayout row holding a ProgressBar and then the message
 * TextView, set into a Dialog styled by R.style.MyDialog.
 */
package com.norlaro.android.windcalendar.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;

/**
 * A small modal dialog with a spinner and a message; the caller shows and dismisses it.
 */
public class LoadingDialogs {

    public static Dialog create(Context context, String message) {
        LinearLayout root = new LinearLayout(context);
        // LinearLayout is horizontal by default, so the spinner sits left of the text, and
        // CENTER_VERTICAL lines the two up.
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(40, 30, 40, 30);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xFF333333);
        text.setPadding(30, 0, 0, 0);
        root.addView(text);
        // The padding values above are raw pixels, not dp.
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(root);
        return dialog;
    }
}
