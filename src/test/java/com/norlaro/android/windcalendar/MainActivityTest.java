/*
 * Robolectric tests of the calendar screen. Each test starts a fresh MainActivity and drives it
 * through its views: the title popup picks a month, day cells are tapped, and touch events swipe
 * the flipper. The test then reads back the title, the day grid and the almanac plugin texts. The
 * grid helpers find cells through the CalendarDay tag on each cell, so they depend on the grid
 * being the flipper's first child. The last tests cover the city picker, the today and schedule
 * buttons, and the two-press Back exit.
 */
package com.norlaro.android.windcalendar;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlaro.android.windcalendar.activity.ScheduleActivity;
import com.norlaro.android.windcalendar.calendar.model.CalendarDay;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the views are laid out before each test
        // touches them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.calendar_title_text)).getText().toString();
    }

    /**
     * Looks the id up only inside the plugin_1 container, because the almanac texts sit in that
     * plugin.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(R.id.plugin_1).findViewById(id)).getText().toString();
    }

    /** Cells of the month on show, in grid order. */
    private List<View> monthCells() {
        // The month on show is the flipper's first child.
        ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.calendar_flipper)).getChildAt(0);
        List<View> cells = new ArrayList<>();
        // Starts at row 1, so only the rows after the first row of the grid are collected as day
        // cells.
        for (int r = 1; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                cells.add(row.getChildAt(i));
            }
        }
        return cells;
    }

    /**
     * Matches day and month but not year. Leading and trailing days of neighbouring months can
     * therefore be told apart from the picked month's days. Returns null when no cell matches.
     */
    private View cell(int dayOfMonth, int month) {
        for (View cell : monthCells()) {
            LocalDate date = ((CalendarDay) cell.getTag()).getDate();
            if (date.getDayOfMonth() == dayOfMonth && date.getMonthOfYear() == month) return cell;
        }
        return null;
    }

    private View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /**
     * Opens the year and month picker from the title, sets both wheels and submits. The new month
     * is shown by the time the click returns.
     */
    private void pickMonth(int year, int month) {
        activity.findViewById(R.id.calendar_title_text).performClick();
        View picker = popup();
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(month);
        picker.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void monthStartingOnSundayShowsAllItsDays() {
        // 1 February 2015 is a Sunday. The grid's first cell is Monday 26 January, so the six days
        // from 26 to 31 January fill the first row before February begins.
        pickMonth(2015, 2);
        for (int d = 1; d <= 28; d++) {
            assertNotNull("2015-02-" + d, cell(d, 2));
        }
        assertEquals(new LocalDate(2015, 1, 26), ((CalendarDay) monthCells().get(0).getTag()).getDate());
    }

    @Test
    public void pickerMovesGridAndTitleToPickedMonth() {
        // Titles use the "yyyy.M.d" form, so only the "2030.7." prefix is fixed after a month
        // change.
        pickMonth(2030, 7);
        assertTrue(title(), title().startsWith("2030.7."));
        assertEquals("1", ((TextView) cell(1, 7).findViewById(R.id.day_label)).getText().toString());
    }

    @Test
    public void tappingDayUpdatesTitleAndAlmanac() {
        pickMonth(2015, 2);
        // Tapping a day sets the title to that exact date and refills the almanac plugin for it.
        cell(19, 2).performClick();
        assertEquals("2015.2.19", title());
        assertEquals("农历正月初一", text(R.id.lunar_date));
        assertEquals("乙未（羊）年", text(R.id.lunar_month));
        // The sub-label is read from the day cell itself, not from the plugin.
        assertEquals("雨水", ((TextView) cell(19, 2).findViewById(R.id.day_sub_label)).getText().toString());
        assertEquals("出行 上任 会友", text(R.id.day_author));
        assertEquals("动土 开仓 嫁娶", text(R.id.day_title));
    }

    @Test
    public void tapAfterMonthChangesMarksOnlyThatDay() {
        // March 2025 needs six rows: with the grid starting on Monday, 5 leading days plus 31 days
        // make 36 cells. July 2025 needs 5 rows: 1 leading day plus 31 days make 32 cells. Moving
        // from six rows to five checks that no leftover cell keeps a selection background.
        pickMonth(2025, 3); // six weeks
        pickMonth(2025, 7); // five weeks
        cell(25, 7).performClick();
        for (View cell : monthCells()) {
            LocalDate date = ((CalendarDay) cell.getTag()).getDate();
            // Today's cell is expected to stay marked as well, so only the tapped day and today
            // may have a background.
            boolean marked = date.equals(new LocalDate(2025, 7, 25)) || date.equals(LocalDate.now());
            assertEquals(date.toString(), marked, cell.getBackground() != null);
        }
    }

    /**
     * Sends one gesture as down, a move at the midpoint and up, 10 ms apart, along y = 20. A
     * leftward swipe (250 to 20) should show the next month, and a rightward one the previous
     * month.
     */
    private void swipe(float fromX, float toX) {
        View flipper = activity.findViewById(R.id.calendar_flipper);
        long t = SystemClock.uptimeMillis();
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 20, 0));
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20, 0));
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 20, 0));
    }

    @Test
    public void swipingFlipsToNextAndPreviousMonth() {
        pickMonth(2015, 1);
        swipe(250, 20);
        assertTrue(title(), title().startsWith("2015.2."));
        assertNotNull(cell(28, 2));
        // Two swipes back from February 2015 cross the year boundary into December 2014.
        swipe(20, 250);
        swipe(20, 250);
        assertTrue(title(), title().startsWith("2014.12."));
    }

    @Test
    public void cityPickStoredInPrefs() {
        activity.findViewById(R.id.city).performClick();
        View picker = popup();
        ((NumberPicker) picker.findViewById(R.id.options3)).setValue(2);
        picker.findViewById(R.id.btnSubmit).performClick();
        assertEquals("%E6%9C%9D%E9%98%B3", SharedPrefsUtil.get(activity, "cityname", "")); // 朝阳
    }

    @Test
    public void todayButtonReturnsToToday() {
        pickMonth(2015, 2);
        // The today button must move the title back to today and mark today's CalendarDay as
        // selected, even after another month was picked.
        activity.findViewById(R.id.calendar_title_today).performClick();
        LocalDate today = LocalDate.now();
        assertEquals(today.toString("yyyy.M.d"), title());
        assertTrue(((CalendarDay) cell(today.getDayOfMonth(), today.getMonthOfYear()).getTag()).isSelected());
    }

    @Test
    public void scheduleButtonOpensScheduleWithDate() {
        activity.findViewById(R.id.calendar_title_feedback).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), next.getComponent().getClassName());
        // The schedule screen receives the current title text as its "date" extra.
        assertEquals(title(), next.getStringExtra("date"));
    }

    @Test
    @SuppressWarnings("removal")
    public void backTwiceExits() {
        // The first Back press is consumed and only shows a toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        // The second press is expected to call System.exit(0). A temporary SecurityManager turns
        // that exit into a SecurityException, so the test JVM keeps running and the exit status
        // can be checked.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, including putting the previous manager back.
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("second Back should exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so a failing assertion cannot leave the exit-blocking manager
            // installed for later tests.
            System.setSecurityManager(previous);
        }
    }
}
