// Stand-in for the CBPullRefresh library (not served by any registry here): fills the swipe menu of each list row.
package com.zhl.CBPullRefresh.SwipeMenu;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
