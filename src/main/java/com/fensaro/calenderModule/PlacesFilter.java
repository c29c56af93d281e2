package com.fensaro.calenderModule;

import android.widget.Filter;

class PlacesFilter extends Filter {
    final GooglePlaces.PlaceSuggestionAdapter parent;
    PlacesFilter(GooglePlaces.PlaceSuggestionAdapter placeSuggestionAdapter) {
        this.parent = placeSuggestionAdapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint returns empty results with count 0. Otherwise the autocomplete list
        // also replaces parent.items directly.
        FilterResults filterResults = new FilterResults();
        if (constraint != null) {
            parent.items = GooglePlaces.fetchPredictions(constraint.toString());
            filterResults.values = parent.items;
            filterResults.count = parent.items.size();
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Zero results invalidate the list instead of refreshing it.
        if (results != null && results.count > 0) {
            parent.notifyDataSetChanged();
        } else {
            parent.notifyDataSetInvalidated();
        }
    }
}
