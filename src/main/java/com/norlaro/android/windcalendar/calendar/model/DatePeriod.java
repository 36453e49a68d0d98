/*
 * Base for date spans: a fixed today, a start and end date, a formatter compiled from a pattern,
 * and an active flag. Subclasses set active when a selected date lies inside them, and they
 * implement selectDate and updateDate to move that mark.
 */
package com.norlaro.android.windcalendar.calendar.model;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public abstract class DatePeriod {
    private final DateTimeFormatter formatter;
    private final LocalDate today;

    private LocalDate start;
    private LocalDate end;

    private boolean active;

    /**
     * The pattern is compiled once here, and Joda-Time throws IllegalArgumentException for a
     * malformed pattern.
     */
    public DatePeriod(LocalDate start, LocalDate end, String datePattern, LocalDate today) {
        this.today = today;
        this.start = start;
        this.end = end;
        this.formatter = DateTimeFormat.forPattern(datePattern);
    }

    abstract public void updateDate(LocalDate withDay);

    /**
     * Protected, so only subclasses can change active, through their select and update logic.
     */
    protected void setActive(boolean state) {
        active = state;
    }

    public abstract boolean selectDate(LocalDate date);

    public LocalDate getToday() {
        return today;
    }

    public LocalDate getStart() {
        return start;
    }

    public LocalDate getEnd() {
        return end;
    }

    /**
     * The instanceof test makes any two DatePeriod subclasses comparable. Only these five fields
     * decide equality; the lists of weeks or days do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DatePeriod)) return false;

        DatePeriod that = (DatePeriod) o;

        if (active != that.active) return false;
        if (!start.equals(that.start)) return false;
        if (!formatter.equals(that.formatter)) return false;
        if (!end.equals(that.end)) return false;
        return today.equals(that.today);

    }

    public boolean isActive() {
        return active;
    }

    /**
     * Hashes the same five fields that equals compares.
     */
    @Override
    public int hashCode() {
        int result = formatter.hashCode();
        result = 31 * result + today.hashCode();
        result = 31 * result + start.hashCode();
        result = 31 * result + end.hashCode();
        result = 31 * result + (active ? 1 : 0);
        return result;
    }
}
