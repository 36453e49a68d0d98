package com.norlaro.android.windcalendar.calendar.model;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * A month view made of Monday-to-Sunday weeks, which can include days from the neighbouring
 * months.
 */
public class CalendarMonth extends DateRange {

    private final List<CalendarWeek> weeks = new ArrayList<>();
    private int selectedIndex = -1;

    public CalendarMonth(LocalDate initialDate, LocalDate today) {
        // Spans the 1st through the last day of initialDate's month. For example, any day in a
        // 30-day month gives the 1st to the 30th.
        super(initialDate.withDayOfMonth(1), initialDate.withDayOfMonth(initialDate.dayOfMonth().getMaximumValue()), "yyyy.M.d", today);
        buildWeeks();
    }

    public List<CalendarWeek> getWeeks() {
        return weeks;
    }

    @Override
    public void updateDate(LocalDate newDate) {
        // If we contain the active date, unset it
        if (isActive()) {
            selectedIndex = -1;
            // Each week clears its own selection only if newDate falls inside it.
            for (CalendarWeek week : this.weeks) {
                this.setActive(false);
                week.updateDate(newDate);
            }
        }
    }

    /**
     * Week starts step seven days from the Monday of the 1st's week, until the month's last day is
     * covered.
     */
    public void buildWeeks() {
        this.setActive(false);
        int count = 0;
        weeks.clear();
        LocalDate next = getStart().withDayOfWeek(DateTimeConstants.MONDAY);
        // Always add the first week, then continue while the week start lies within the month
        while (count == 0 || getEnd().compareTo(next) >= 0) {
            weeks.add(new CalendarWeek(next, getToday()));
            next = next.plusWeeks(1);
            count++;
        }
    }

    @Override
    public boolean selectDate(LocalDate date) {
        final int weekCount = weeks.size();
        for (int w = 0; w < weekCount; w++) {
            CalendarWeek week = weeks.get(w);
            if (week.selectDate(date)) {
                // The weeks are checked in order, and the first one that accepts the date sets the
                // index.
                selectedIndex = w;
                this.setActive(true);
                return true;
            }
        }
        return false;
    }
}
