/*
 * Keeps the x of each touch down. Interception takes the gesture from the children once a move
 * exceeds the touch slop. On finger up, onTouchEvent swaps the whole content for the listener's
 * page if the drag exceeded three times the slop.
 */
package com.norlaro.android.windcalendar.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ViewFlipper;

/**
 * Shows one page; a horizontal swipe replaces it with the listener's next page (swipe left) or
 * previous page (swipe right).
 */
public class MyViewFlipper extends ViewFlipper {
    private OnViewFlipperListener listener;
    private final int touchSlop;
    private float downX;

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnViewFlipperListener(OnViewFlipperListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded here as well, because when a child consumes the down, onTouchEvent never
            // sees it.
            downX = event.getX();
        }
        // Taken from the day cells once the finger moves sideways.
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            float dx = event.getX() - downX;
            // For example, a slop of 16 px needs more than 48 px of travel; shorter swipes leave
            // the page as it is.
            if (Math.abs(dx) > touchSlop * 3) {
                View page = dx < 0 ? listener.nextMonthView() : listener.previousMonthView();
                // The old page is removed first, so the flipper holds only the new one.
                removeAllViews();
                addView(page);
            }
        }
        return true;
    }
}
