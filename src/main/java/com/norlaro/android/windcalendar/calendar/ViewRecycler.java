package com.norlaro.android.windcalendar.calendar;

import android.view.View;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A helper class to recycle views for reuse
 */
class ViewRecycler {
    private final Queue<View> recycledViews;
    final CalendarView calendarView;
    
    /**
     * Construct an instance with the required calendar context
     * @param calendarView
     */
    ViewRecycler(CalendarView calendarView) {
        this.calendarView = calendarView;
        this.recycledViews = new LinkedList<View>();
    }
    
    /**
     * Try to poll a view from the queue for reuse.
     * @return The recycled view or null if there is no recycled view.
     */
    public View obtainView() {
        return this.recycledViews.poll();
    }
    
    /**
     * Add the given view to the queue for reuse. 
     * @param view The given view to recycle.
     */
    public void recycleView(View view) {
        this.recycledViews.add(view);
    }
}
