/*
 * Keeps the activity's total-strength label in step with the selected pager page, filling it from
 * the activity's student or member total; scroll callbacks do nothing.
 */
package com.fensaro.userSummery.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.school365.csi.R;

class DetailsPageChangeListener implements ViewPager.OnPageChangeListener {
    final UserSummeryDetailsActivity activity;

    DetailsPageChangeListener(UserSummeryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // The first page lists students, the others list members
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // The text is the localized label, a space, then the count, e.g. the TotalStudents_
            // string followed by " 42" when totalStudents is 42.
            activity.txtContentTotalStrength.setText(activity.getResources().getString(R.string.TotalStudents_) + " " + activity.totalStudents);
            activity.txtContentTotalStrength.setVisibility(View.VISIBLE);
        } else {
            activity.txtContentTotalStrength.setText(activity.getResources().getString(R.string.TotalMembers_) + " " + activity.totalMembers);
            activity.txtContentTotalStrength.setVisibility(View.VISIBLE);
        }
    }
}
