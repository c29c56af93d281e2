/*
 * Shows the current inbox search text of InboxSearchForStudentParentActivity as a short toast on
 * every change. On submit, it folds the search widget back to its icon, collapses the menu action
 * view, and then shows the toast. Both handlers return false, so SearchView still runs its default
 * handling.
 */
package com.fensaro.communicationModule.activity;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

class InboxSearchQueryListener2 implements SearchView.OnQueryTextListener {
    final InboxSearchForStudentParentActivity activity;

    final MenuItem menuItem;

    final SearchView searchView;

    InboxSearchQueryListener2(InboxSearchForStudentParentActivity inboxSearchForStudentParentActivity, SearchView sv, MenuItem menuItem) {
        this.activity = inboxSearchForStudentParentActivity;
        searchView = sv;
        this.menuItem = menuItem;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // This runs on every keystroke, so one toast is queued for each change to the text.
        Toast.makeText(activity.context, query, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        }
        menuItem.collapseActionView(); // Collapse the search view

        Toast.makeText(activity.context, query, Toast.LENGTH_SHORT).show();
        return false;
    }
}
