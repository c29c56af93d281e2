/*
 * Runs the adapter's filter on each change of the search text and saves that text on the fragment.
 * Submitting adds nothing beyond the default handling.
 */
package com.fensaro.classroom.materiallist;

import android.util.Log;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MaterialListFragment owner;

    SearchQueryListener(MaterialListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        owner.searchQuery = newText;
        if (owner.swipeRefresh.isRefreshing()) {
            owner.swipeRefresh.setRefreshing(false);
        }
        if (owner.adapter == null || owner.adapter.getFilter() == null) {
            Log.e("MaterialListFragment", "onQueryTextChange: Null adapter");
        } else {
            // A selected category is first set back to position 0 and the adapter's filter is
            // reset, before the text filter runs.
            if (owner.categorySpinner.getSelectedItemPosition() != 0) {
                owner.categorySpinner.setSelection(0);
                owner.adapter.resetFilter();
            }
            owner.adapter.getFilter().filter(newText);
        }
        // Returning true marks each text change as handled here.
        return true;
    }
}
