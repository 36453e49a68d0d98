/*
 * A Monday-to-Sunday span holding one CalendarDay per date. selectDate marks a single day when the
 * date falls inside the span, and updateDate clears every mark when a given date falls inside.
 * Both set the inherited active flag.
 */
package com.norlaro.android.windcalendar.calendar.model;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class CalendarWeek extends DateRange {

    private final List<CalendarDay> days = new ArrayList<>(7);

    public CalendarWeek(LocalDate initialDate, LocalDate today) {
        // Any date snaps to the Monday and Sunday of its ISO week. A Wednesday, for example, gives
        // the Monday two days earlier through the Sunday four days later.
        super(initialDate.withDayOfWeek(DateTimeConstants.MONDAY), initialDate.withDayOfWeek(DateTimeConstants.SUNDAY), "yyyy.M.d", today);
        buildDays();
    }

    private boolean isEnabledDate(LocalDate date) {
        // Returns true for every date.
        return true;
    }

    public List<CalendarDay> getDays() {
        return days;
    }

    @Override
    public void updateDate(LocalDate withDay) {
        // The range test is inclusive at both ends. Passing the previous selection therefore
        // clears only the week that held it.
        if (getStart().compareTo(withDay) <= 0 && getEnd().compareTo(withDay) >= 0) {
            setActive(false);
            for (CalendarDay day : days) {
                day.setSelected(false);
            }
        }
    }

    public void buildDays() {
        days.clear();
        LocalDate start = getStart();
        // Steps one day at a time from start to end inclusive, which gives seven cells. Each cell
        // is flagged as today when its date equals the stored today.
        while (start.compareTo(getEnd()) <= 0) {
            CalendarDay day = new CalendarDay(start, start.equals(getToday()));
            day.setEnabled(isEnabledDate(start));
            days.add(day);
            start = start.plusDays(1);
        }
    }

    @Override
    public boolean selectDate(LocalDate date) {
        // Inside the range, every cell's flag is rewritten, so exactly one ends up selected.
        // Returning true lets a month record which week took the date.
        if (getStart().compareTo(date) <= 0 && getEnd().compareTo(date) >= 0) {
            setActive(true);
            for (CalendarDay day : days) {
                day.setSelected(day.getDate().isEqual(date));
            }
            return true;
        }
        return false;
    }

}
