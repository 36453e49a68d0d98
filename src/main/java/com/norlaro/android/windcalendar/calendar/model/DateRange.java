/*
 * Adds nothing to DatePeriod; CalendarManager stores and passes its month and week views as this
 * type.
 */
package com.norlaro.android.windcalendar.calendar.model;

import org.joda.time.LocalDate;

public abstract class DateRange extends DatePeriod {
    public DateRange(LocalDate start, LocalDate end, String datePattern, LocalDate today) {
        super(start, end, datePattern, today);
    }
}
