/*
 * Keeps a CalendarManager in month mode and rebuilds the grid from it on each setDate. Old rows'
 * cells go to a ViewRecycler, and new cells are taken from it or inflated. Each cell is bound to
 * its CalendarDay by tag and given a DayClickListener. mark() sets a cell's look from whether it
 * is today, selected, and in the shown month. clearSelection re-marks every cell as unselected.
 */
package com.norlaro.android.windcalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.calendar.engine.CalendarManager;
import com.norlaro.android.windcalendar.calendar.engine.DateFormatter;
import com.norlaro.android.windcalendar.calendar.model.CalendarDay;
import com.norlaro.android.windcalendar.calendar.model.CalendarMonth;
import com.norlaro.android.windcalendar.calendar.model.CalendarWeek;
import com.norlaro.android.windcalendar.calendar.widget.CalendarDayView;

import org.joda.time.LocalDate;

/**
 * Month grid: a Monday-first weekday header, then one row of day cells per week of the selected
 * date's month. Only days of that month can be selected.
 */
public class CalendarView extends LinearLayout {

    /**
     * Decides which dates count as the shown month; mark() uses it to choose between the dark and
     * the other-month text colour.
     */
    interface SelectionRule {
        boolean allows(LocalDate date);
    }

    /**
     * Starts on the current date. The grid only reflects the manager's state when setDate rebuilds
     * it, so changes made through getCalendarManager show at the next setDate.
     */
    private final CalendarManager calendarManager = new CalendarManager(LocalDate.now(), CalendarManager.CalendarState.MONTH);
    private final ViewRecycler recycler = new ViewRecycler(this);
    private final DateFormatter formatter = new DateFormatter();
    final SelectionRule selectionRule = new SelectionRule() {
        @Override
        public boolean allows(LocalDate date) {
            // Compares only the month number with that of the view's start date, ignoring the
            // year.
            return date.getMonthOfYear() == calendarManager.getView().getStart().getMonthOfYear();
        }
    };
    DateSelectListener dateSelectListener;
    /**
     * Today's cell in the current grid, or null after a rebuild until mark() meets today's date.
     */
    View todayView;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        // Seven weekday headers from Monday to Sunday, each given weight 1 for an equal share of
        // the width.
        for (char c : "一二三四五六日".toCharArray()) {
            TextView name = new TextView(context);
            name.setText(String.valueOf(c));
            name.setGravity(Gravity.CENTER);
            name.setTextColor(getResources().getColor(R.color.text_dark));
            header.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The header stays child 0, so every loop over week rows starts at index 1.
        addView(header);
    }

    public CalendarManager getCalendarManager() {
        return calendarManager;
    }

    public void setListener(DateSelectListener listener) {
        dateSelectListener = listener;
    }

    /** Selects the date and shows its month. */
    public void setDate(LocalDate date) {
        calendarManager.setSelectedDate(date);
        // Tears down each week row: each cell goes back to the recycler before its row is emptied
        // and removed.
        while (getChildCount() > 1) {
            LinearLayout row = (LinearLayout) getChildAt(1);
            for (int i = 0; i < row.getChildCount(); i++) {
                recycler.recycleView(row.getChildAt(i));
            }
            row.removeAllViews();
            removeViewAt(1);
        }
        // Reset so that a month whose grid lacks today leaves todayView null.
        todayView = null;
        for (CalendarWeek week : ((CalendarMonth) calendarManager.getView()).getWeeks()) {
            LinearLayout row = new LinearLayout(getContext());
            for (CalendarDay day : week.getDays()) {
                // Reuses a recycled cell when one is left, else inflates a new one, with row
                // passed only for its layout params.
                View cell = recycler.obtainView();
                if (cell == null) {
                    cell = LayoutInflater.from(getContext()).inflate(R.layout.calendar_day, row, false);
                }
                TextView label = (TextView) cell.findViewById(R.id.day_label);
                TextView subLabel = (TextView) cell.findViewById(R.id.day_sub_label);
                label.setText(day.toFormattedString());
                subLabel.setText(day.formatWith(formatter));
                // mark() reads the date from this tag, so the tag must be set before mark() is
                // called.
                cell.setTag(day);
                cell.setOnClickListener(new DayClickListener(this, day, label, subLabel, (CalendarDayView) cell));
                // Only the manager's selected day is marked selected; days of neighbouring months
                // in the grid still show, in the other-month colour.
                mark(cell, day.isSelected());
                row.addView(cell);
            }
            addView(row);
        }
        // Cells left over from a longer month are dropped, so that the next rebuild reuses each
        // cell in its place and a DayClickListener still painting its cell paints the right day.
        while (recycler.obtainView() != null) {
        }
    }

    /** Returns every cell to its unselected look. */
    void clearSelection() {
        // Starts at 1 to skip the weekday header.
        for (int r = 1; r < getChildCount(); r++) {
            LinearLayout row = (LinearLayout) getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                mark(row.getChildAt(i), false);
            }
        }
    }

    /**
     * Text is white only for today while selected, otherwise dark for the shown month and the
     * other-month colour elsewhere. Today gets the today-selected background or a circle, another
     * selected day the selected background, and any other cell none, since resource 0 clears it.
     * For example, today unselected in the shown month gets dark text on the circle.
     */
    private void mark(View cell, boolean selected) {
        LocalDate date = ((CalendarDay) cell.getTag()).getDate();
        // Today comes from the manager's view, and the cell is told whether it is current.
        boolean today = date.equals(calendarManager.getView().getToday());
        ((CalendarDayView) cell).setCurrent(today);
        int color = getResources().getColor(today && selected ? R.color.white
                : selectionRule.allows(date) ? R.color.text_dark : R.color.calendar_other_month);
        ((TextView) cell.findViewById(R.id.day_label)).setTextColor(color);
        ((TextView) cell.findViewById(R.id.day_sub_label)).setTextColor(color);
        if (today) {
            // Set while marking, so a clearSelection pass records today's cell as well.
            todayView = cell;
            cell.setBackgroundResource(selected ? R.drawable.calendar_today_item_bg : R.drawable.bg_circle);
        } else if (selected) {
            cell.setBackgroundResource(R.drawable.calendar_selected_item_bg);
        } else {
            cell.setBackgroundResource(0);
        }
    }
}
