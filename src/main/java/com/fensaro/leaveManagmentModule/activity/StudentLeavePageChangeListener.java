/*
 * Relays page selections from the student leave ViewPager to the activity's pageSelectedListener.
 * Scroll progress and scroll-state changes are ignored.
 */
package com.fensaro.leaveManagmentModule.activity;

import androidx.viewpager.widget.ViewPager;

class StudentLeavePageChangeListener implements ViewPager.OnPageChangeListener {
    final StudentLeaveManagementActivity activity;

    StudentLeavePageChangeListener(StudentLeaveManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With no listener set, a selection is simply dropped rather than queued.
        if (activity.pageSelectedListener == null) return;

        activity.pageSelectedListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
