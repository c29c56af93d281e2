/*
 * Passes each scroll of the class list on to the parent tab screen so it can react to the
 * direction; scroll state changes are ignored.
 */
package com.fensaro.classroom;

import android.widget.AbsListView;

/**
 * Hands the list's scrolling to the two-tab screen, which tracks the scroll direction.
 */
class ScrollForwarder implements AbsListView.OnScrollListener {
    final ClassRoomListFragment fragment;

    ScrollForwarder(ClassRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A fragment with no parent, or with a parent of another type, simply drops the event.
        if (fragment.getParentFragment() instanceof ClassRoomFragment) {
            ((ClassRoomFragment) fragment.getParentFragment()).onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
