/*
 * Sends the search text from the marks screen's search view to the fragment on the current page,
 * on every edit and on submit, and keeps the latest text in searchQuery.
 */
package com.fensaro.examSchedulerRevised.activity;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import core.ui.search.listener.SearchListener;

class FillMarksSearchListener implements SearchView.OnQueryTextListener {
    final ExamScheduleFillMarksActivity activity;

    FillMarksSearchListener(ExamScheduleFillMarksActivity examScheduleFillMarksActivity) {
        this.activity = examScheduleFillMarksActivity;
    }

    /**
     * Both methods store the text before delivering it, so searchQuery is set even when the
     * current fragment does not implement SearchListener.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        Fragment currentFragment = (Fragment) this.activity.pagerAdapter.instantiateItem(this.activity.viewpager, this.activity.viewpager.getCurrentItem());
        this.activity.searchQuery = query;
        if (currentFragment instanceof SearchListener) {
            ((SearchListener) currentFragment).onSearchQuery(this.activity.searchQuery);
            // Returning false in either method lets the search view carry out its own default
            // handling as well.
            return false;
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Fragment currentFragment = (Fragment) this.activity.pagerAdapter.instantiateItem(this.activity.viewpager, this.activity.viewpager.getCurrentItem());
        this.activity.searchQuery = newText;
        if (currentFragment instanceof SearchListener) {
            ((SearchListener) currentFragment).onSearchQuery(this.activity.searchQuery);
            return false;
        }
        return false;
    }
}
