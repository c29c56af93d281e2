/*
 * Autocomplete filter for the place suggestion adapter. It fetches predictions for the typed text
 * on the Filter's worker thread and swaps them into the adapter's items on the UI thread.
 */
package com.fensaro.calenderModule;

import android.widget.Filter;

import java.util.ArrayList;

class PlacesFilter extends Filter {
    final GooglePlaces.PlaceSuggestionAdapter parent;
    PlacesFilter(GooglePlaces.PlaceSuggestionAdapter placeSuggestionAdapter) {
        this.parent = placeSuggestionAdapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint returns empty results with count 0. Otherwise the fetched predictions
        // are handed to publishResults, which replaces parent.items on the UI thread.
        FilterResults filterResults = new FilterResults();
        if (constraint != null) {
            ArrayList fetched = GooglePlaces.fetchPredictions(constraint.toString());
            filterResults.values = fetched;
            filterResults.count = fetched.size();
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Null values keep the previous items, so a null constraint leaves the old suggestions in
        // place while the list is still invalidated.
        if (results != null && results.values != null) {
            parent.items = (ArrayList) results.values;
        }
        // A count above 0 refreshes the dropdown; a count of 0 invalidates it.
        if (results != null && results.count > 0) {
            parent.notifyDataSetChanged();
        } else {
            parent.notifyDataSetInvalidated();
        }
    }
}
