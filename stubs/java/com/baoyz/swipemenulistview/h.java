// Stand-in for the swipe menu library's item click listener (shrunk name h), not served.
package com.baoyz.swipemenulistview;

public interface h {
    /** position: list row, index: menu item; false closes the menu. */
    boolean a(int position, SwipeMenu menu, int index);
}
