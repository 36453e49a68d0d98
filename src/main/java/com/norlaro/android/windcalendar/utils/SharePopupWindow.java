/*
 * Builds a vertical list of text rows inside a PopupWindow of the given size, one row per addItem
 * call, and drops it below an anchor view. A tap on a row dismisses the popup and passes that
 * row's ShareItem to the single listener set through setItemSelectListener.
 */
package com.norlaro.android.windcalendar.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A drop-down list of ShareItems shown under an anchor; a tap closes it and reports the item.
 */
public class SharePopupWindow extends PopupWindow {
    public interface OnItemSelectListener {
        void onItemSelected(ShareItem item);
    }

    private final Context context;
    private final LinearLayout list;
    private OnItemSelectListener listener;

    public SharePopupWindow(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        setContentView(list);
        // Focusable and outside-touchable together with a background drawable let a tap outside
        // the popup or the back key dismiss it; the zero colour keeps that background transparent.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void addItem(final ShareItem item) {
        TextView row = new TextView(context);
        row.setText(item.title);
        row.setTextColor(0xFF333333);
        row.setTextSize(15);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // This is 12 dp in pixels. At density 2 it is 24, which gives a 48 by 48 icon and 48 px of
        // right padding.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad * 2, pad);
        row.setCompoundDrawablePadding(pad);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here first;
        // without them the icon has no size.
        item.icon.setBounds(0, 0, pad * 2, pad * 2);
        row.setCompoundDrawables(item.icon, null, null, null);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after rows are added. It must
                // be set before the first tap, because it is called without a null check.
                dismiss();
                listener.onItemSelected(item);
            }
        });
        list.addView(row);
    }

    public void setItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void showAtAnchor(View anchor) {
        showAsDropDown(anchor);
    }
}
