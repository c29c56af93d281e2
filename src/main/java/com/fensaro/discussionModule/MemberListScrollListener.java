/*
 * Drives paging of the member list. On each scroll it asks the activity to load more once the last
 * item is on screen, and it logs the direction by comparing the first visible position with the
 * one stored from the previous callback.
 */
package com.fensaro.discussionModule;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

class MemberListScrollListener extends RecyclerView.OnScrollListener {
    final MemberListActivity activity;

    MemberListScrollListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleCount = activity.layoutManager.getChildCount();
        int itemCount = activity.layoutManager.getItemCount();
        int firstVisible = activity.layoutManager.findFirstVisibleItemPosition();
        // Load the next page once the end of the list is reached
        if (visibleCount + firstVisible >= itemCount && firstVisible >= 0) {
            activity.loadOnStart();
        }
        // A first position greater than last time is logged as scroll up, and anything else as
        // scroll down.
        if (firstVisible > activity.scrollPosition) {
            Log.i("RecyclerView scrolled: ", "scroll up!");
        } else {
            Log.i("RecyclerView scrolled: ", "scroll down!");
        }
        // Saved for the next callback's comparison.
        activity.scrollPosition = firstVisible;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
