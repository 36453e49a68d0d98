package com.norlaro.android.windcalendar.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical scroller under the calendar title.
 */
public class ScrollLayout extends ScrollView {
    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
