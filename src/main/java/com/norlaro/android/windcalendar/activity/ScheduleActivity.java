/*
 * Edits a schedule for the date passed in the "date" extra, with a radio tab group switching
 * between day and week editing fragments. onCreate stores the date in the args bundle, registers
 * ScheduleTabCheckedListener on the tabs, then checks the day tab so the listener receives the
 * first selection. Save calls save() on the fragment that matches the checked tab. The back button
 * and the back key both open a discard confirmation whose buttons go to ScheduleExitDialogListener
 * and ScheduleDismissDialogListener.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.fragment.DayScheduleFragment;
import com.norlaro.android.windcalendar.activity.fragment.WeekScheduleFragment;

public class ScheduleActivity extends FragmentActivity implements View.OnClickListener {
    private FrameLayout container;
    private RadioGroup tabGroup;
    FragmentManager fragmentManager;
    DayScheduleFragment dayFragment;
    WeekScheduleFragment weekFragment;
    /**
     * Built once in onCreate and holds only the "date" string from the intent.
     */
    Bundle args;
    private ScheduleTabCheckedListener checkListener;

    private void showDiscardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定放弃本次编辑吗？");
        builder.setPositiveButton("放弃", new ScheduleExitDialogListener(this));
        builder.setNegativeButton("继续编辑", new ScheduleDismissDialogListener(this));
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.schedule_header_btn_back:
                showDiscardDialog();
                break;
            case R.id.schedule_header_btn_save:
                // With no tab checked the id is -1, which matches neither tab and shows the error
                // toast.
                int selectedId = tabGroup.getCheckedRadioButtonId();
                if (selectedId == R.id.schedule_tab_day) {
                    dayFragment.save();
                } else if (selectedId == R.id.schedule_tab_week) {
                    weekFragment.save();
                } else {
                    Toast.makeText(ScheduleActivity.this, "保存出现问题，稍后再试！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        String date = getIntent().getStringExtra("date");
        args = new Bundle();
        args.putString("date", date);
        container = (FrameLayout) findViewById(R.id.schedule_fragment_container);
        tabGroup = (RadioGroup) findViewById(R.id.schedule_tab_group);
        findViewById(R.id.schedule_header_btn_back).setOnClickListener(this);
        findViewById(R.id.schedule_header_btn_save).setOnClickListener(this);
        // fragmentManager and the listener are set before the first check below, so they exist
        // when the change callback fires.
        fragmentManager = getSupportFragmentManager();
        checkListener = new ScheduleTabCheckedListener(this);
        tabGroup.setOnCheckedChangeListener(checkListener);
        tabGroup.check(R.id.schedule_tab_day);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDiscardDialog();
            // super is skipped, so the default back handling does not run; leaving happens only
            // through the dialog.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
