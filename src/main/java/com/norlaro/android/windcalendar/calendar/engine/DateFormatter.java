/*
 * Maps a Gregorian date to a lunar year, month, day and leap flag by counting days from BASE
 * through the per-year bit table, then renders lunar labels, gan-zhi names and zodiac animals.
 * getLunarDate runs the conversion and stores the result in instance fields, which getLunarPrefix
 * and getLunarYear read afterwards, so both reflect whichever date was converted last. format puts
 * a solar term ahead of the lunar label when SolarTerms finds one for that month and day, and in
 * that case it skips the conversion.
 */
package com.norlaro.android.windcalendar.calendar.engine;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Converts Gregorian dates (1900-01-31 to 2100) to the Chinese lunar calendar with the lunar year
 * table, and names lunar dates, gan-zhi years and zodiac animals.
 */
public class DateFormatter {
    /**
     * One entry per lunar year from 1900: bits 15..4 mark months 1..12 of 30 days (else 29), bits
     * 3..0 the leap month (0 for none), bit 16 a leap month of 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x0a2e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};
    /**
     * Day 0 of the offsets that convert walks; getLunarDate measures every date from here with
     * Joda's Days.daysBetween.
     */
    private static final LocalDate BASE = new LocalDate(1900, 1, 31); // 1900 正月初一
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String MONTHS = "正二三四五六七八九十冬腊";
    private static final String DIGITS = "一二三四五六七八九十";
    private static final String[] TENS = {"初", "十", "廿", "三"};

    /**
     * Results of the latest convert call; lunarMonth is 1 to 12 and leap tells whether it is the
     * intercalary copy of that month.
     */
    private int lunarYear;
    private int lunarMonth;
    private int lunarDay;
    private boolean leap;

    /** The grid label: the solar term on its day, else the lunar day (the month name on the 1st). */
    public String format(int year, int month, int day, boolean isDay) {
        String term = SolarTerms.getSolarTerm(month, day);
        // When a term matches, getLunarDate is not called, so the fields keep the values of the
        // previously converted date.
        return term.length() > 0 ? term : getLunarDate(year, month, day, isDay);
    }

    /** isDay: month and day ("正月初一"); else the day alone, or the month on its first day. */
    public String getLunarDate(int year, int month, int day, boolean isDay) {
        convert(Days.daysBetween(BASE, new LocalDate(year, month, day)).getDays());
        // MONTHS is indexed from 0, so month 1 gives 正月 and month 12 gives 腊月.
        String monthName = MONTHS.charAt(lunarMonth - 1) + "月";
        if (isDay) {
            return monthName + dayName(lunarDay);
        }
        // Only this non-isDay branch marks a leap month, and only on its first day; other days
        // show the bare day name.
        return lunarDay == 1 ? (leap ? "闰" : "") + monthName : dayName(lunarDay);
    }

    /** For the date last converted: "农历", or "农历闰" in a leap month. */
    public String getLunarPrefix() {
        return leap ? "农历闰" : "农历";
    }

    /** The lunar year of the date last converted. */
    public int getLunarYear() {
        return lunarYear;
    }

    public String getGanZhiYear(int year) {
        // Both cycles count from year 4, where each index is 0: 1984 gives (1980 % 10, 1980 % 12)
        // = (0, 0), the first stem and the first branch.
        return "" + GAN.charAt((year - 4) % 10) + ZHI.charAt((year - 4) % 12);
    }

    public String getAnimal(int year) {
        // Uses the same branch index as getGanZhiYear, so the animal always lines up with the zhi
        // character.
        return String.valueOf(ANIMALS.charAt((year - 4) % 12));
    }

    private void convert(int offset) {
        int year = 1900;
        // Whole lunar years are subtracted first, so afterwards offset is the 0-based day inside
        // lunarYear.
        while (offset >= yearDays(year)) {
            offset -= yearDays(year++);
        }
        int leapMonth = LUNAR_INFO[year - 1900] & 0xf;
        leap = false;
        int month = 1;
        // Walks the months. When the month just used up is the year's leap month, its leap copy is
        // tried before moving on, so with leap month 4 the order is 4, leap 4, then 5.
        for (; ; month++) {
            if (offset < monthDays(year, month)) break;
            offset -= monthDays(year, month);
            if (month == leapMonth) {
                if (offset < leapDays(year)) {
                    leap = true;
                    break;
                }
                offset -= leapDays(year);
            }
        }
        lunarYear = year;
        lunarMonth = month;
        // offset is 0-based, so the first day of a month becomes lunarDay 1.
        lunarDay = offset + 1;
    }

    private static int yearDays(int year) {
        // A year's length is its 12 regular months plus the leap month, which adds 0 days when the
        // low four bits are 0.
        int sum = leapDays(year);
        for (int month = 1; month <= 12; month++) {
            sum += monthDays(year, month);
        }
        return sum;
    }

    private static int monthDays(int year, int month) {
        // Month 1 tests bit 15 (0x8000) and month 12 tests bit 4 (0x10).
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int leapDays(int year) {
        int info = LUNAR_INFO[year - 1900];
        return (info & 0xf) == 0 ? 0 : (info & 0x10000) != 0 ? 30 : 29;
    }

    private static String dayName(int day) {
        // Multiples of ten have their own forms: 10 gives 初十, 20 gives 二十 and 30 gives 三十.
        if (day % 10 == 0) {
            return day == 10 ? "初十" : DIGITS.charAt(day / 10 - 1) + "十";
        }
        // Other days take a tens prefix and a unit digit: 5 gives 初五, 15 gives 十五 and 21 gives 廿一.
        return TENS[day / 10] + DIGITS.charAt(day % 10 - 1);
    }
}
