/*
 * A RelativeLayout that adds a custom "current" drawable state, so state-list drawables and colors
 * can style one day differently. Callers flip the state with setCurrent, and onCreateDrawableState
 * merges it into the view's state set.
 */
package com.norlaro.android.windcalendar.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norlaro.android.windcalendar.R;

public class CalendarDayView extends RelativeLayout {

    private static final int[] CURRENT_STATE_SET = {R.attr.state_current};

    private boolean current;

    public CalendarDayView(Context context) {
        super(context);
    }

    public CalendarDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarDayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room for state_current.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (current) {
            mergeDrawableStates(drawableState, CURRENT_STATE_SET);
        }
        return drawableState;
    }

    /**
     * The drawable state is refreshed only when the value actually changes, which avoids redundant
     * redraw work.
     */
    public void setCurrent(boolean current) {
        if (this.current != current) {
            this.current = current;
            refreshDrawableState();
        }
    }
}
