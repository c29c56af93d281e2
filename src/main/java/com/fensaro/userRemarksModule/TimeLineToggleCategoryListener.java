/*
 * Click action that passes btToggleCategoryList to the activity's toggleCategoryList method.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

/**
 * Handles category panel toggle click.
 */
class TimeLineToggleCategoryListener implements View.OnClickListener {

    final RemarkTimeLineActivity activity;

    TimeLineToggleCategoryListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleCategoryList(activity.btToggleCategoryList);
    }
}
