// Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator (swipe menu library, not served).
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
