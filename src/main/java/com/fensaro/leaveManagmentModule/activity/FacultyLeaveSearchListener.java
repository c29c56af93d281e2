/*
 * Forwards search text from the SearchView to the fragment on the ViewPager's current page, both
 * on every text change and on submit. Returning false leaves the SearchView's own handling in
 * place.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.appcompat.widget.SearchView;

import app.core.leave.listeners.SearchListener;
import androidx.fragment.app.Fragment;

class FacultyLeaveSearchListener implements SearchView.OnQueryTextListener {
    final FacultyLeaveManagementActivity activity;

    FacultyLeaveSearchListener(FacultyLeaveManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        Fragment currentFragment = (Fragment) activity.pagerAdapter.instantiateItem(activity.viewpager, activity.viewpager.getCurrentItem());
        // A page whose fragment does not implement SearchListener ignores the query.
        if (currentFragment instanceof SearchListener) {
            ((SearchListener) currentFragment).onSearch(s);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        Fragment currentFragment = (Fragment) activity.pagerAdapter.instantiateItem(activity.viewpager, activity.viewpager.getCurrentItem());
        if (currentFragment instanceof SearchListener) {
            ((SearchListener) currentFragment).onSearch(s);
        }
        return false;
    }
}
