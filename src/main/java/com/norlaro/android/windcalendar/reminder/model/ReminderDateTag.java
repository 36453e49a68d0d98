package com.norlaro.android.windcalendar.reminder.model;

/**
 * Ties a reminder to a calendar day (month 1-12), so the schedule panel finds it by date.
 */
public class ReminderDateTag {
    private int year;
    private int month;
    private int day;
    private int reminderId;

    public ReminderDateTag(int year, int month, int day, int reminderId) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.reminderId = reminderId;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getReminderId() {
        return reminderId;
    }
}
