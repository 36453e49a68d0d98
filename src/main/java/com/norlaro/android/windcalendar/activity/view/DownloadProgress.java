/*
 * TextView drawn by hand. onDraw paints a rounded background bar, then for state 1 a second bar
 * whose width follows progress, then lets TextView draw the centred text on top. state, progress
 * and radius are set from outside, and only setState asks for a redraw itself.
 */
package com.norlaro.android.windcalendar.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A download button: state 0 shows its text on a plain button, state 1 also fills it from the
 * left to the download percentage.
 */
public class DownloadProgress extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Only 1 draws the fill; 0 or any other value shows the plain button.
     */
    private int state;
    private float progress;
    private float radius;

    public DownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void showProgress(String text, float percent) {
        progress = percent;
        // The text gets the integer part and a percent sign: showProgress("Downloading ", 42.7f)
        // shows "Downloading 42%".
        setText(text + (int) percent + "%");
    }

    public void setButtonRadius(float radius) {
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFFE53935);
        rect.set(0, 0, getWidth(), getHeight());
        // The background's corner radius is half the height, giving fully round ends whatever
        // radius holds.
        canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, paint);
        if (state == 1) {
            paint.setColor(0xFF43A047);
            // Fill width is width × progress / 100, so progress 42 on a 300 px view fills 126 px.
            // Its corners use radius, which stays 0, and so square, until setButtonRadius is
            // called.
            rect.set(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // super.onDraw runs last so the text lands over both bars.
        super.onDraw(canvas);
    }
}
