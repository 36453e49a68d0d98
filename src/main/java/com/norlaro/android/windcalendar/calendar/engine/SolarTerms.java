package com.norlaro.android.windcalendar.calendar.engine;

/**
 * The 24 solar terms by month and day. Without the year, each term is given on its most frequent
 * date in 2000-2040 (Beijing time); in some years a term falls a day before or after.
 */
public class SolarTerms {
    private static final String[] NAMES = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    private static final int[] DAYS = {5, 20, 4, 19, 5, 20, 5, 20, 5, 21, 5, 21, 7, 23, 7, 23, 7, 23, 8, 23, 7, 22, 7, 22};

    /** The term falling on that day, or "" if none. */
    public static String getSolarTerm(int month, int day) {
        int i = (month - 1) * 2;
        return DAYS[i] == day ? NAMES[i] : DAYS[i + 1] == day ? NAMES[i + 1] : "";
    }
}
