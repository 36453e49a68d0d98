/*
 * Builds a text-and-button dialog in code and shows it from the constructor, so callers attach the
 * click handler once it is already on screen.
 */
package com.norlaro.android.windcalendar.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The reward notice, shown as soon as it is made; its button calls the listener.
 */
public class RewardDialog extends Dialog {
    private final Button button;

    public RewardDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText("恭喜获得奖励");
        text.setTextColor(0xFF333333);
        // The padding is in raw pixels, so how large it looks depends on screen density.
        text.setPadding(40, 40, 40, 40);
        root.addView(text);
        button = new Button(context);
        button.setText("领取");
        root.addView(button);
        setContentView(root);
        // The button does nothing until setListener is called, and the listener itself has to
        // dismiss the dialog if it should close.
        show();
    }

    public void setListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
