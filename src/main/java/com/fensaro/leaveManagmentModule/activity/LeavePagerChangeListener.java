/*
 * Relays ViewPager page selections to the activity's studentAdapter so it can react to the newly
 * shown page. Scroll and scroll-state callbacks are ignored.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.viewpager.widget.ViewPager;

class LeavePagerChangeListener implements ViewPager.OnPageChangeListener {

    final FacultyLeaveManagementActivity activity;

    LeavePagerChangeListener(FacultyLeaveManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selections that arrive while studentAdapter is null are dropped, not queued.
        if (activity.studentAdapter == null) return;
        activity.studentAdapter.onPageSelected(position);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
