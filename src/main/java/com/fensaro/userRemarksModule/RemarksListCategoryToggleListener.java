/*
 * Delegates each click to storeExpandedViewState on RemarksListFacultyAdminActivity, passing the
 * category toggle button field; the onClick view argument goes unused.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

// RemarksListFacultyAdminActivity
//
// Click listener for the category list toggle.
class RemarksListCategoryToggleListener implements View.OnClickListener {
    final RemarksListFacultyAdminActivity activity;
    RemarksListCategoryToggleListener(RemarksListFacultyAdminActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        activity.storeExpandedViewState(activity.btToggleCategoryList);
    }
}
