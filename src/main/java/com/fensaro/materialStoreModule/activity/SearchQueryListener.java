/*
 * Reloads the material store list from the first page as the search text changes or is submitted,
 * and stores the text in the activity's query field. A reload starts only for queries longer than
 * two characters or for an empty query, so one- and two-character texts are stored without a
 * fetch.
 */
package com.fensaro.materialStoreModule.activity;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MaterialStoreListActivity activity;

    SearchQueryListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        activity.query = query;
        if (query.length() > 2) {
            activity.refreshFlag = 0;
            activity.pageOffset = 0;
            activity.loadMaterialPage();
        }
        if (query.length() == 0) {
            activity.refreshFlag = 0;
            activity.pageOffset = 0;
            activity.loadMaterialPage();
        }

        // Returning false lets the SearchView carry out its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.query = query;
        if (query.length() > 2) {
            activity.refreshFlag = 0;
            activity.pageOffset = 0;
            activity.loadMaterialPage();
        }
        if (query.length() == 0) {
            activity.refreshFlag = 0;
            activity.pageOffset = 0;
            activity.loadMaterialPage();


        }
        return false;
    }
}
