package com.norlaro.android.windcalendar.calendar;

import android.view.View;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.calendar.model.CalendarDay;
import com.norlaro.android.windcalendar.calendar.widget.CalendarDayView;

import org.joda.time.LocalDate;

class DayClickListener implements View.OnClickListener {
    final CalendarDayView dayView;
    final TextView labelView;
    final TextView subLabelView;
    final CalendarDay dateSource;
    final CalendarView calendarView;

    DayClickListener(CalendarView calendarView, CalendarDay calendarDay, TextView label, TextView subLabel, CalendarDayView dayView) {
        this.calendarView = calendarView;
        this.dateSource = calendarDay;
        this.labelView = label;
        this.subLabelView = subLabel;
        this.dayView = dayView;
    }

    @Override
    public void onClick(View v) {
        LocalDate date = this.dateSource.getDate();
        boolean selected = calendarView.selectionRule.allows(date);
        if (selected) {
            // clear the current selection
            calendarView.clearSelection();
            
            // trigger callback to notify the date selected
            if (calendarView.dateSelectListener != null) {
                calendarView.dateSelectListener.onDateSelected(date);
            }

            if(LocalDate.now().equals(date)) {
                labelView.setTextColor(calendarView.getResources().getColor(R.color.white));
                subLabelView.setTextColor(calendarView.getResources().getColor(R.color.white));
                dayView.setBackgroundResource(R.drawable.calendar_today_item_bg);
            }else {
                dayView.setBackgroundResource(R.drawable.calendar_selected_item_bg);
                if (calendarView.todayView != null) {
                    calendarView.todayView.setBackgroundResource(R.drawable.bg_circle);
                }
            }

        }
    }
}
