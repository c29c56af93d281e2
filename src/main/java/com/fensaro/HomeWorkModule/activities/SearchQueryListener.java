/*
 * Filters the student list as the search text changes.
 */
package com.fensaro.HomeWorkModule.activities;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final HomeWorkStudentListActivity activity;

    SearchQueryListener(HomeWorkStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {


        // Filter.filter works asynchronously, so the list updates after this method returns.
        activity.adapter.getFilter().filter(newText);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, since the text was already applied as it changed.
        return false;
    }
}
