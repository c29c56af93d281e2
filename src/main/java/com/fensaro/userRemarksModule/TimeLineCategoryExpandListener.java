/*
 * Runs when the category list's expand animation finishes and scrolls nsvCategory so that
 * lytExpandCategoryList comes into view.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

/**
 * Handles category list expand animation completion.
 */
class TimeLineCategoryExpandListener implements AnimationUtils2.AnimationListener {

    final RemarkTimeLineActivity activity;

    TimeLineCategoryExpandListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        RemarkTimeLineActivity.scrollToView(
                activity.nsvCategory,
                activity.lytExpandCategoryList);
    }
}
