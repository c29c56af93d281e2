package com.fensaro.leaveManagmentModule.activity;

import androidx.appcompat.widget.SearchView;

import app.leave.ui.listener.SearchListener;
import b.m.a.h_2;

/**
 * Sends each query to the page shown in the pager. Pages that do not implement SearchListener
 * ignore it, and other pages keep their earlier query.
 */
class FacultyLeaveSearchListener implements SearchView.OnQueryTextListener {
    final FacultyLeaveManagementActivity activity;

    FacultyLeaveSearchListener(FacultyLeaveManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        h_2 currentFragment = activity.pagerAdapter.d(activity.viewpager.getCurrentItem());
        if (currentFragment instanceof SearchListener) {
            ((SearchListener) currentFragment).onSearchQuery(s);
        }
        // Returning false leaves the SearchView's own handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        h_2 currentFragment = activity.pagerAdapter.d(activity.viewpager.getCurrentItem());
        if (currentFragment instanceof SearchListener) {
            ((SearchListener) currentFragment).onSearchQuery(s);
        }
        return false;
    }
}
