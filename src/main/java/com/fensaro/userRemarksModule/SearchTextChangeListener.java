/*
 * Drives the timeline search. Each text change or submit stores the query on the activity and
 * cancels any in-flight remark request. It then reloads from the first page when the query
 * qualifies.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.userRemarksModule.utils.MaterialSearchView;

class SearchTextChangeListener implements MaterialSearchView.SearchQueryListener {

    final RemarkTimeLineActivity activity;

    SearchTextChangeListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit always reloads, whatever the query's length.
        activity.searchQuery = query;
        activity.pageNumber = 0;
        activity.offset = 0;
        if (activity.remarkCall != null) {
            activity.remarkCall.cancel();
        }
        activity.loadRemarks();

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.searchQuery = newText;

        if (activity.remarkCall != null) {
            activity.remarkCall.cancel();
        }

        // A text change reloads only for a query of three or more characters or an empty one. For
        // example, typing "ab" cancels the previous request without starting a new one, while
        // "abc" reloads.
        if (activity.searchQuery.length() >= 3) {
            activity.pageNumber = 0;
            activity.offset = 0;
            activity.loadRemarks();
        }

        if (activity.searchQuery.isEmpty()) {
            activity.pageNumber = 0;
            activity.offset = 0;
            activity.loadRemarks();
        }
        return false;
    }
}
