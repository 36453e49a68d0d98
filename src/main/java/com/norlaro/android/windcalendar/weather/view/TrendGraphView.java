/*
 * Draws daily temperatures as two polylines, highs and lows in separate colours, with each point
 * labelled in degrees and the day name along the bottom. setData stores the three lists and
 * requests a redraw. onDraw iterates over highs, so lows and days need at least as many entries.
 */
package com.norlaro.android.windcalendar.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/** Temperature trend: the highs and the lows as two lines over the days. */
public class TrendGraphView extends View {
	private ArrayList<Integer> highs, lows;
	private ArrayList<String> days;
	private final Paint highPaint = newPaint(Color.rgb(255, 87, 34));
	private final Paint lowPaint = newPaint(Color.rgb(33, 150, 243));
	private final Paint textPaint = newPaint(Color.DKGRAY);

	public TrendGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private Paint newPaint(int color) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStrokeWidth(4);
		p.setTextSize(28);
		p.setTextAlign(Paint.Align.CENTER);
		return p;
	}

	public void setData(ArrayList<Integer> highs, ArrayList<Integer> lows, ArrayList<String> days) {
		this.highs = highs;
		this.lows = lows;
		this.days = days;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (highs == null || highs.isEmpty()) return;
		int max = Collections.max(highs), min = Collections.min(lows);
		// The plot spans from 50 px below the top to 80 px above the bottom, leaving room for high
		// labels above and low labels and day names below; each day gets an equal column of width
		// step.
		float top = 50, bottom = getHeight() - 80, step = getWidth() / (float) highs.size();
		// Maps the range from the lowest low to the highest high onto that span, and Math.max(1,
		// …) avoids dividing by zero when both are equal. For example, a height of 400, a max of
		// 30 and a min of 18 give a bottom of 320 and 270 / 12 = 22.5 px per degree.
		float scale = (bottom - top) / Math.max(1, max - min);
		for (int i = 0; i < highs.size(); i++) {
			// Points sit in the middle of their column: a width of 700 with 7 days gives a step of
			// 100 and x = 50, 150, and so on.
			float x = step * (i + 0.5f);
			float yh = bottom - (highs.get(i) - min) * scale, yl = bottom - (lows.get(i) - min) * scale;
			// Each segment joins the previous day's point to this one, so the first day gets only
			// its dot.
			if (i > 0) {
				float px = step * (i - 0.5f);
				canvas.drawLine(px, bottom - (highs.get(i - 1) - min) * scale, x, yh, highPaint);
				canvas.drawLine(px, bottom - (lows.get(i - 1) - min) * scale, x, yl, lowPaint);
			}
			canvas.drawCircle(x, yh, 6, highPaint);
			canvas.drawCircle(x, yl, 6, lowPaint);
			canvas.drawText(highs.get(i) + "°", x, yh - 16, textPaint);
			canvas.drawText(lows.get(i) + "°", x, yl + 40, textPaint);
			canvas.drawText(days.get(i), x, getHeight() - 10, textPaint);
		}
	}
}
