/*
 * Holds a target value and, on the first startCount after setValue, shows it rising from 0 to the
 * value in 21 frames 30 ms apart, with two decimals. locHeight is a position stored for
 * MagicScrollView to compare against its visible area.
 */
package com.norlaro.android.windcalendar.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up from 0 to its value once MagicScrollView finds it on screen.
 */
public class MagicTextView extends TextView implements Runnable {
    private static final int STEPS = 20;
    private double value;
    private int locHeight;
    private int step = -1;
    /**
     * Set by the first startCount so later scroll checks do not restart the count; setValue clears
     * it.
     */
    private boolean counted;

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(double value) {
        this.value = value;
        counted = false;
        setText(String.format("%.2f", value));
    }

    public void setLocHeight(int locHeight) {
        this.locHeight = locHeight;
    }

    int getLocHeight() {
        return locHeight;
    }

    void startCount() {
        if (!counted) {
            counted = true;
            step = 0;
            post(this);
        }
    }

    @Override
    public void run() {
        // step runs from 0 to 20: a value of 50 shows 0.00, 2.50, and so on up to 50.00, and the
        // post-increment test reposts only while step was below 20.
        setText(String.format("%.2f", value * step / STEPS));
        if (step++ < STEPS) {
            postDelayed(this, 30);
        }
    }
}
