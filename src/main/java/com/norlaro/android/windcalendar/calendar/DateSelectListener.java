package com.norlaro.android.windcalendar.calendar;

import org.joda.time.LocalDate;

public interface DateSelectListener {
    public void onDateSelected(LocalDate selectedDate);
}
