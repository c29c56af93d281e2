/*
 * Makes the filter and search action items unclickable, finding both from the root of the list
 * activity's action bar view. Any exception, such as one from a lookup that finds no item, is
 * printed and swallowed.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.school365.csi.R;

class DisableMenuClicksRunnable implements Runnable {
    final ExamScheduleListActivity activity;

    DisableMenuClicksRunnable(ExamScheduleListActivity examScheduleListActivity) {
        this.activity = examScheduleListActivity;
    }

    @Override
    public void run() {
        try {
            ExamScheduleListActivity.getActionBarView(this.activity.activity).getRootView().findViewById(R.id.action_filter).setClickable(false);
            ExamScheduleListActivity.getActionBarView(this.activity.activity).getRootView().findViewById(R.id.action_search).setClickable(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
