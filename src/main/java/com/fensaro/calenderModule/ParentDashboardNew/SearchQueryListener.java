package com.fensaro.calenderModule.ParentDashboardNew;

import androidx.appcompat.widget.SearchView;

import io.reactivex.ObservableEmitter;

/**
 * Hands every change of the search text to the dashboard's search stream.
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {

    final DashboardActivity activity;
    final ObservableEmitter emitter;

    SearchQueryListener(DashboardActivity activity, ObservableEmitter emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        emitter.onNext(query);
        activity.searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        emitter.onNext(newText);
        return true;
    }
}
