/*
 * Builds its whole layout in code: a vertical white panel holding the icon, the message and a row
 * of two buttons. The left button runs only the caller's listener, so the dialog stays open after
 * a left tap unless that listener dismisses it. The right button only dismisses.
 */
package com.norlaro.android.windcalendar.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;

/**
 * A two-choice dialog with an icon and a message: the left button calls the listener, the right
 * one closes the dialog.
 */
public class SwitchDialog extends Dialog {

    public SwitchDialog(Context context, View.OnClickListener leftListener, int iconRes, String message,
                        String leftText, String rightText) {
        super(context, R.style.MyDialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // Padding is given in raw pixels, not dp, so it is the same pixel count on every screen
        // density.
        root.setPadding(30, 30, 30, 30);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        root.addView(icon);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xFF333333);
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        Button left = new Button(context);
        left.setText(leftText);
        left.setOnClickListener(leftListener);
        // Width 0 with weight 1 on both buttons splits the row evenly; -2 is WRAP_CONTENT for the
        // height.
        buttons.addView(left, new LinearLayout.LayoutParams(0, -2, 1));
        Button right = new Button(context);
        right.setText(rightText);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(right, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }
}
