/*
 * Once the expand animation finishes, scrolls the activity's nested scroll view to the expand-text
 * layout, so the scroll happens after the animation and not during it.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ExamScheduleDetailsAnimationFinishListener implements AnimationUtils2.AnimationListener {

    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsAnimationFinishListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ExamScheduleDetailsListActivity.scrollToView(activity.nestedScrollView, activity.lytExpandText);
    }
}
