/*
 * Builds a bottom-anchored dialog in code: a three-column grid fed by a SimpleAdapter over one map
 * per platform name, plus a cancel button. It is shown from the constructor, so both listeners are
 * attached afterwards.
 */
package com.norlaro.android.windcalendar.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The share sheet, shown at the bottom as soon as it is made: one entry per platform, each a map
 * whose "ItemText" names it, and a cancel button.
 */
public class ShareDialog extends Dialog {
    /**
     * The position passed to the item-click listener is the index into this array, so reordering
     * it changes which platform each position means.
     */
    private static final String[] PLATFORMS = {"微信", "朋友圈", "QQ", "QQ空间", "二维码"};
    private final GridView grid;
    private final Button cancel;

    public ShareDialog(Context context) {
        super(context);
        ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
        for (String name : PLATFORMS) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            // This key must match the from array given to the SimpleAdapter below, which binds it
            // into text1 of simple_list_item_1.
            item.put("ItemText", name);
            items.add(item);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        grid = new GridView(context);
        // Three columns lay the five entries out as two rows, three and then two.
        grid.setNumColumns(3);
        grid.setAdapter(new SimpleAdapter(context, items, android.R.layout.simple_list_item_1,
                new String[] {"ItemText"}, new int[] {android.R.id.text1}));
        root.addView(grid);
        cancel = new Button(context);
        cancel.setText("取消");
        root.addView(cancel);
        setContentView(root);
        // Setting the gravity before show() makes the dialog open at the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        show();
    }

    /**
     * Neither listener dismisses the dialog on its own; the caller's handler has to do it.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        grid.setOnItemClickListener(listener);
    }
}
