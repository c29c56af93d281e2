/*
 * Links the pull-to-refresh gesture to the inbox search screen, so each swipe asks
 * InboxSearchForStudentParentActivity to reload its items through loadItems.
 */
package com.fensaro.communicationModule.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class InboxSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final InboxSearchForStudentParentActivity activity;

    InboxSearchRefreshListener(InboxSearchForStudentParentActivity inboxSearchForStudentParentActivity) {
        this.activity = inboxSearchForStudentParentActivity;
    }

    @Override
    public void onRefresh() {
        activity.loadItems();
    }
}
