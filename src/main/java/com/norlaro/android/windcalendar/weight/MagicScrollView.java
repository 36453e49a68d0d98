package com.norlaro.android.windcalendar.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A ScrollView that starts the count of each registered MagicTextView when it scrolls into view.
 */
public class MagicScrollView extends ScrollView {
    private final ArrayList<MagicTextView> magicViews = new ArrayList<MagicTextView>();
    private final int[] location = new int[2];

    public MagicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerMagicView(MagicTextView view) {
        if (!magicViews.contains(view)) {
            magicViews.add(view);
        }
    }

    /**
     * what 1 checks the registered views against the visible area; y is the scroll offset at which
     * their locations were taken.
     */
    public void sendScroll(int what, int y) {
        if (what == 1) {
            showVisible(getScrollY() - y);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        showVisible(t);
    }

    private void showVisible(int scrollY) {
        getLocationInWindow(location);
        int bottom = location[1] + getHeight();
        for (MagicTextView view : magicViews) {
            if (view.getLocHeight() - scrollY <= bottom) {
                view.startCount();
            }
        }
    }
}
