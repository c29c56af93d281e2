/*
 * Forwards every change and submission of InboxSelectUserActivity's search text into an RxJava
 * emitter, so its subscribers receive the query stream.
 */
package com.fensaro.communicationModule.activity;

import androidx.appcompat.widget.SearchView;

import io.reactivex.ObservableEmitter;

class SearchQueryObserver implements SearchView.OnQueryTextListener {
    final InboxSelectUserActivity activity;
    final ObservableEmitter queryRelay;

    SearchQueryObserver(InboxSelectUserActivity activity, ObservableEmitter queryRelay) {
        this.activity = activity;
        this.queryRelay = queryRelay;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        queryRelay.onNext(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        queryRelay.onNext(query);
        // Submit also removes focus from the search view; returning false keeps SearchView's
        // default handling.
        activity.searchView.clearFocus();
        return false;
    }
}
