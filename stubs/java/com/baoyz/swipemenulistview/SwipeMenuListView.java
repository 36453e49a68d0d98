// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView (swipe menu library, not served):
// a ListView whose rows slide left on a horizontal swipe to show the items of a SwipeMenu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A row opens or closes only when the finger lifts after moving past the touch slop, and it jumps
 * straight to its end position. The library's list instead slides the menu with an animated
 * scroll. Each getView call in this stub builds a new row and a new menu, passing null as the
 * convertView. The library's adapter reuses an existing row and closes its menu before filling it
 * again.
 */
public class SwipeMenuListView extends ListView {
    /** Hears taps on a row's menu items. */
    public interface OnMenuItemClickListener {
        /** position: list row, index: menu item; false closes the menu. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator creator;
    private OnMenuItemClickListener listener;
    private float downX;
    private int downPos = INVALID_POSITION;
    private Row openRow;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        final BaseAdapter rows = new BaseAdapter() {
            public int getCount() { return adapter.getCount(); }
            public Object getItem(int position) { return adapter.getItem(position); }
            public long getItemId(int position) { return adapter.getItemId(position); }
            public View getView(int position, View convertView, ViewGroup parent) {
                return new Row(getContext(), adapter.getView(position, null, parent), position);
            }
        };
        adapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() { openRow = null; rows.notifyDataSetChanged(); }
            public void onInvalidated() { openRow = null; rows.notifyDataSetInvalidated(); }
        });
        super.setAdapter(rows);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the panels sit in a ScrollView, which measures unbounded: show every row then
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downPos = pointToPosition((int) ev.getX(), (int) ev.getY());
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downPos != INVALID_POSITION) {
            float dx = ev.getX() - downX;
            View v = getChildAt(downPos - getFirstVisiblePosition());
            if (v instanceof Row && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                if (openRow != null && openRow != v) openRow.scrollTo(0, 0);
                openRow = dx < 0 ? (Row) v : null;
                v.scrollTo(dx < 0 ? ((Row) v).menuView.getWidth() : 0, 0);
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    /** A list row: the adapter's view, with the menu laid out just right of it. */
    class Row extends ViewGroup {
        final View content;
        final LinearLayout menuView;

        Row(Context context, View content, final int position) {
            super(context);
            this.content = content;
            addView(content);
            menuView = new LinearLayout(context);
            final SwipeMenu menu = new SwipeMenu();
            if (creator != null) creator.create(menu);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setBackgroundDrawable(item.background);
                if (item.title != null) view.setText(item.title);
                if (item.titleSize > 0) view.setTextSize(item.titleSize);
                view.setTextColor(item.titleColor);
                if (item.icon != 0) view.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
                final int index = i;
                view.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (listener == null || !listener.onMenuItemClick(position, menu, index)) scrollTo(0, 0);
                    }
                });
                menuView.addView(view, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            content.measure(widthMeasureSpec, heightMeasureSpec);
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
            setMeasuredDimension(content.getMeasuredWidth(), content.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            content.layout(0, 0, w, b - t);
            menuView.layout(w, 0, w + menuView.getMeasuredWidth(), b - t);
        }
    }
}
