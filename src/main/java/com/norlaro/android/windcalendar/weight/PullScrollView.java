/*
 * Hides the header with a negative top padding equal to its height, measured once at the first
 * layout. A downward drag is intercepted when no refresh is running and the content is at its top.
 * Moving then lowers the header at half the finger's speed. Releasing with the header fully shown
 * starts a refresh that lasts until onRefreshComplete hides it again.
 */
package com.norlaro.android.windcalendar.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull to refresh: child 0 is a header hidden above the top, child 1 the content; pulled past the
 * header's height, it stays shown and onRefresh runs until onRefreshComplete.
 */
public class PullScrollView extends LinearLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    /**
     * -1 until the first layout measures the header; later size changes are not picked up.
     */
    private int headerHeight = -1;
    private float downY;
    private boolean refreshing;
    private final int touchSlop;

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        setHeaderTop(-headerHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs once only: the padding change triggers another layout, and the guard stops the
        // height being read again.
        if (headerHeight < 0 && getChildCount() > 0) {
            headerHeight = getChildAt(0).getMeasuredHeight();
            setHeaderTop(-headerHeight);
        }
    }

    private void setHeaderTop(int top) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && getChildCount() > 1) {
            View content = getChildAt(1);
            // canScrollVertically(-1) is false when the content is at its top, so a pull can only
            // start there.
            return ev.getY() - downY > touchSlop && !content.canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            return true;
        case MotionEvent.ACTION_MOVE:
            if (!refreshing) {
                // Half the drag distance, never above the hidden position: with a 120 px header, a
                // 160 px pull gives -120 + 80 = -40.
                setHeaderTop((int) Math.max(-headerHeight, -headerHeight + (ev.getY() - downY) / 2));
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // A refresh starts only when the top padding has reached 0, meaning the header is
            // fully out; a listener must be set by then.
            if (!refreshing && getPaddingTop() >= 0) {
                refreshing = true;
                setHeaderTop(0);
                listener.onRefresh();
            } else if (!refreshing) {
                setHeaderTop(-headerHeight);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
