/*
 * Holds the selected date and the display mode, builds a month or week view around that date, and
 * keeps the view's selection mark in step with it. setSelectedDate rebuilds the view from scratch,
 * while changeSelectedDate only moves the mark inside the view that already exists. The view, the
 * selected date and firstOfMonth are state shared by these methods.
 */
package com.norlaro.android.windcalendar.calendar.engine;

import com.norlaro.android.windcalendar.calendar.model.CalendarMonth;
import com.norlaro.android.windcalendar.calendar.model.CalendarWeek;
import com.norlaro.android.windcalendar.calendar.model.DateRange;

import org.joda.time.LocalDate;

public class CalendarManager {

    public enum CalendarState {
        MONTH,
        WEEK
    }

    private final LocalDate today;
    private LocalDate selectedDate;
    private CalendarState state;
    private DateRange view;

    private LocalDate firstOfMonth;

    /**
     * state must be set before setSelectedDate runs, because refreshView branches on it. today is
     * read once here and never refreshed.
     */
    public CalendarManager(LocalDate initialDate, CalendarState initialState) {
        today = LocalDate.now();
        state = initialState;
        this.selectedDate = initialDate;
        setSelectedDate(initialDate);
    }

    private void updateFirstOfMonth(LocalDate date) {
        this.firstOfMonth = date.withDayOfMonth(1);
    }

    /**
     * MONTH mode builds the month holding selectedDate and WEEK mode builds its Monday-to-Sunday
     * week; the date is then marked on the new view.
     */
    public void refreshView() {
        if (state == CalendarState.MONTH) {
            setView(new CalendarMonth(selectedDate, today));
        } else {
            setView(new CalendarWeek(selectedDate, today));
        }
        view.selectDate(selectedDate);
    }

    /**
     * A null argument is ignored and the previous view stays in place.
     */
    public void setView(DateRange newView) {
        if (newView != null) {
            this.view = newView;
        }
    }

    public void setSelectedDate(LocalDate selectedDate) {
        this.selectedDate = selectedDate;
        updateFirstOfMonth(selectedDate);
        refreshView();
    }

    public CalendarState getState() {
        return state;
    }

    /**
     * Returns false and changes nothing when the date is unchanged. Otherwise it clears the old
     * mark, then marks the new date without rebuilding, so a date outside the current view is left
     * unmarked. firstOfMonth follows the new date only in WEEK mode.
     */
    public boolean changeSelectedDate(LocalDate newDate) {
        if (!this.selectedDate.isEqual(newDate)) {
            view.updateDate(this.selectedDate);
            this.selectedDate = newDate;
            view.selectDate(this.selectedDate);
            if (state == CalendarState.WEEK) {
                updateFirstOfMonth(newDate);
            }
            return true;
        }
        return false;
    }

    public DateRange getView() {
        return view;
    }

}
