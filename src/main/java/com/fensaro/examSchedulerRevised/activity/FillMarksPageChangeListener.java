/*
 * When the user switches pages in the marks view pager, carries the activity's query to the newly
 * selected page's fragment and sets the search view to match.
 */
package com.fensaro.examSchedulerRevised.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import core.ui.search.listener.SearchListener;

class FillMarksPageChangeListener implements ViewPager.OnPageChangeListener {
    final ExamScheduleFillMarksActivity activity;

    FillMarksPageChangeListener(ExamScheduleFillMarksActivity examScheduleFillMarksActivity) {
        this.activity = examScheduleFillMarksActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // An empty query clears the search view without submitting, and the new page is sent an
        // empty query.
        if (activity.query.equals("")) {
            activity.searchView.setQuery("", false);
            activity.searchView.clearFocus();
            // The fragment for the current item is fetched through the pager adapter. A page whose
            // fragment does not implement SearchListener gets no query.
            Fragment currentFragment = (Fragment) this.activity.pagerAdapter.instantiateItem(this.activity.viewpager, this.activity.viewpager.getCurrentItem());
            if (currentFragment instanceof SearchListener) {
                ((SearchListener) currentFragment).onSearchQuery("");
                return;
            }
            return;
        }
        // Passing true makes the search view also fire its submit callback with this query.
        activity.searchView.setQuery(this.activity.query, true);
        activity.searchView.clearFocus();
        Fragment currentFragment = (Fragment) this.activity.pagerAdapter.instantiateItem(this.activity.viewpager, this.activity.viewpager.getCurrentItem());
        if (currentFragment instanceof SearchListener) {
            ((SearchListener) currentFragment).onSearchQuery(this.activity.query);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
