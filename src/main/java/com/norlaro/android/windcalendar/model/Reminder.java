/*
 * Immutable value set once through the constructor; getDateTime and getContent join its fields
 * into display text, with getContent building on getDateTime.
 */
package com.norlaro.android.windcalendar.model;

/**
 * A reminder row of ReminderTable. date is "yyyy/M/d", time "HH:mm"; repeat is 1 when it comes
 * again every repeatType days.
 */
public class Reminder {
    private int id;
    private String title;
    private String date;
    private String time;
    private int repeat;
    private int repeatType;

    public Reminder(int id, String title, String date, String time, int repeat, int repeatType) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.time = time;
        this.repeat = repeat;
        this.repeatType = repeatType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public String getDateTime() {
        return date + " " + time;
    }

    /**
     * Any repeat other than 0 adds the interval suffix, so repeatType 3 gives the date and time
     * followed by " 每3天重复".
     */
    public String getContent() {
        return repeat == 0 ? getDateTime() : getDateTime() + " 每" + repeatType + "天重复";
    }
}
