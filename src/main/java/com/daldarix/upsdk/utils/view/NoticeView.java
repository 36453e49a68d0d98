/*
 * setNotices shows the first string at once and schedules the runnable. The runnable advances the
 * index modulo the list size every three seconds and reschedules itself, and detaching from the
 * window stops the cycle.
 */
package com.daldarix.upsdk.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One-line notice ticker: shows each notice for three seconds in turn.
 */
public class NoticeView extends TextView {
	private ArrayList<String> notices = new ArrayList<String>();
	private int index;
	private Runnable next = new Runnable() {
		@Override
		public void run() {
			if (notices.isEmpty()) {
				return;
			}
			index = (index + 1) % notices.size();
			setText(notices.get(index));
			postDelayed(this, 3000);
		}
	};

	public NoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
	}

	public void setNotices(ArrayList<String> list) {
		// Cancels any running cycle so that two runnables never advance the index together. The
		// list must hold at least one string, or get(0) throws.
		removeCallbacks(next);
		notices = list;
		index = 0;
		setText(notices.get(0));
		postDelayed(next, 3000);
	}

	public int getIndex() {
		return index;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(next);
	}
}
