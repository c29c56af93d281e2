/*
 * Forwards search box text to whichever pager page is showing, but only if that page's fragment
 * implements SearchListener. Typing and submitting both send the text the same way, and pages that
 * don't implement the interface ignore the search.
 */
package com.fensaro.examSchedulerRevised.activity;

import androidx.appcompat.widget.SearchView;

import core.ui.search.listener.SearchListener;

class ExamResultAdminSearchListener implements SearchView.OnQueryTextListener {
    final ExamResultAdminActivity activity;

    ExamResultAdminSearchListener(ExamResultAdminActivity activity) {
        this.activity = activity;
    }

    public boolean onQueryTextChange(String newText) {
        // Fetches the fragment for the pager's current index through the adapter's instantiateItem
        // and casts it to Fragment.
        androidx.fragment.app.Fragment currentFragment = (androidx.fragment.app.Fragment) this.activity.pagerAdapter.instantiateItem(this.activity.viewpager, this.activity.viewpager.getCurrentItem());
        if (currentFragment instanceof SearchListener) {
            ((SearchListener) currentFragment).onSearchQuery(newText);
        }
        // Returning false lets the SearchView carry on with its own default handling as well.
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        androidx.fragment.app.Fragment currentFragment = (androidx.fragment.app.Fragment) this.activity.pagerAdapter.instantiateItem(this.activity.viewpager, this.activity.viewpager.getCurrentItem());
        if (currentFragment instanceof SearchListener) {
            ((SearchListener) currentFragment).onSearchQuery(query);
        }
        return false;
    }
}
