/*
 * Filters the member list as the user types. Each text change is stored in searchQuery and passed
 * to the adapter's filter, and both callbacks return true.
 */
package com.fensaro.discussionModule;

import androidx.appcompat.widget.SearchView;

class MemberListSearchListener implements SearchView.OnQueryTextListener {
    final MemberListActivity activity;

    MemberListSearchListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String query) {
        activity.searchQuery = query;
        // If no adapter or filter exists yet, the query is still saved and only the filtering is
        // skipped.
        if (activity.adapter != null && activity.adapter.getFilter() != null) {
            activity.adapter.getFilter().filter(query);
        }
        return true;
    }
}
