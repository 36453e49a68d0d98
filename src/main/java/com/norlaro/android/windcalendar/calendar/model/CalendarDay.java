/*
 * One calendar cell: a date plus selected, today, enabled and clickable flags. Weeks create one
 * cell per day and toggle selected as the selection moves.
 */
package com.norlaro.android.windcalendar.calendar.model;

import com.norlaro.android.windcalendar.calendar.engine.DateFormatter;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CalendarDay {
    /**
     * The pattern "d" prints the day of month unpadded, so the fifth of any month becomes "5".
     */
    private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("d");

    private final LocalDate date;
    private boolean selected;
    private boolean today;
    private boolean enabled;
    private boolean clickable;

    /**
     * New cells start enabled, clickable and unselected. clickable has no setter here, so it stays
     * true.
     */
    public CalendarDay(LocalDate date, boolean today) {
        this.date = date;
        this.today = today;
        this.enabled = true;
        this.clickable = true;
    }

    /**
     * The date goes to the formatter as separate year, month and day-of-month ints, with a fixed
     * false fourth argument.
     */
    public String formatWith(DateFormatter calendarFormatter) {
        return calendarFormatter.format(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), false);
    }

    public LocalDate getDate() {
        return date;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isClickable() {
        return clickable;
    }


    public String toFormattedString() {
        return date.toString(dateFormatter);
    }

    /**
     * Dates are compared with isEqual, and the today, selected and enabled flags must also match.
     * clickable is not compared, so two cells differing only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CalendarDay that = (CalendarDay) o;

        if (enabled != that.enabled) return false;
        if (selected != that.selected) return false;
        if (today != that.today) return false;
        if (!date.isEqual(that.date)) return false;

        return true;
    }

    /**
     * Mixes the same four fields that equals checks, so equal cells give equal hashes.
     */
    @Override
    public int hashCode() {
        int result = date.hashCode();
        result = 31 * result + (today ? 1 : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }
}
