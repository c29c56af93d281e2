package com.fensaro.leaveManagmentModule.activity;

import androidx.viewpager.widget.ViewPager;

class LeavePagerChangeListener implements ViewPager.OnPageChangeListener {

    final FacultyLeaveManagementActivity activity;

    LeavePagerChangeListener(FacultyLeaveManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void b(int position) {
        // A page callback that arrives before studentAdapter is assigned is ignored.
        if (activity.studentAdapter == null) return;
        activity.studentAdapter.b(position);

    }

    @Override
    public void a(int i, float v, int i1) {

    }
}
