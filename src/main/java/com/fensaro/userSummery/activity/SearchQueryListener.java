/*
 * Sends SearchView text down one of two paths chosen by the activity's listType. For "1" it gets
 * the fragment for the pager's current page and passes the query to it when that fragment
 * implements SearchListener. Otherwise it stores the query on the activity, puts the full member
 * list back into staffAdapter when the query is empty, and runs the activity's SearchTask on a new
 * single-thread executor. A submit and each text change take the same path.
 */
package com.fensaro.userSummery.activity;

import androidx.appcompat.widget.SearchView;

import app.core.listener.search.SearchListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final UserSummeryDetailsActivity activity;

    SearchQueryListener(UserSummeryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.listType.equalsIgnoreCase("1")) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) activity.pagerAdapter.instantiateItem(activity.pager, activity.pager.getCurrentItem());
            if (fragment instanceof SearchListener) {
                ((SearchListener) fragment).onSearchQueryChanged(query);
            }
        } else {
            activity.searchQuery = query;
            if (activity.searchQuery.isEmpty()) {
                activity.staffAdapter.updateItems(activity.memberList);
            }
            ExecutorService executor = Executors.newSingleThreadExecutor();
            activity.new SearchTask().executeOnExecutor(executor, new Void[0]);
            // shutdown lets the already queued task run to the end, then stops the executor's
            // thread; it accepts no more tasks.
            executor.shutdown();
        }
        // Returning false leaves the SearchView's own handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        if (activity.listType.equalsIgnoreCase("1")) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) activity.pagerAdapter.instantiateItem(activity.pager, activity.pager.getCurrentItem());
            if (fragment instanceof SearchListener) {
                ((SearchListener) fragment).onSearchQueryChanged(newQuery);
            }
        } else {
            activity.searchQuery = newQuery;
            if (activity.searchQuery.isEmpty()) {
                activity.staffAdapter.updateItems(activity.memberList);
            }
            ExecutorService executor = Executors.newSingleThreadExecutor();
            activity.new SearchTask().executeOnExecutor(executor, new Void[0]);
            executor.shutdown();
        }
        return false;
    }
}
