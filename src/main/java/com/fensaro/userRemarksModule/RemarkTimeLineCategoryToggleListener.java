/*
 * Forwards any click to the activity's toggleCategoryList, always passing btToggleCategoryList, so
 * the same action runs whichever view the listener is attached to.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

// RemarkTimeLineActivity
//
// Click listener for category expand toggle.
class RemarkTimeLineCategoryToggleListener implements View.OnClickListener {
    final RemarkTimeLineActivity activity;
    RemarkTimeLineCategoryToggleListener(RemarkTimeLineActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        activity.toggleCategoryList(activity.btToggleCategoryList);
    }
}
