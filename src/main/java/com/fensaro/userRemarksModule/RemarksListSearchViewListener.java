package com.fensaro.userRemarksModule;

/**
 * Query listener on the MaterialSearchView. Every text change stores the
 * query and cancels any pending call; a query of three or more characters,
 * an empty query, or a submitted query resets {@code pageNumber} and
 * {@code offset} to 0 and fetches the list again.
 */
class RemarksListSearchViewListener implements com.fensaro.userRemarksModule.utils.MaterialSearchView.SearchQueryListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListSearchViewListener(RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.searchText = newText;
        // The in-flight call is cancelled on every change, even when the new text goes on to fetch
        // nothing.
        if (activity.remarkCall != null)
            activity.remarkCall.cancel();

        // One or two characters fetch nothing, so the list keeps its last results until three are
        // typed or the box is emptied. The two checks never both hold.
        if (activity.searchText.length() >= 3) {
            activity.pageNumber = 0;
            activity.offset = 0;
            activity.fetchRemarks();
        }
        if (activity.searchText.isEmpty()) {
            activity.pageNumber = 0;
            activity.offset = 0;
            activity.fetchRemarks();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.searchText = query;
        activity.pageNumber = 0;
        activity.offset = 0;
        if (activity.remarkCall != null)
            activity.remarkCall.cancel();
        activity.fetchRemarks();
        return false;
    }
}
