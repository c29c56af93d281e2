/*
 * Routes taps on an exam list item by the position code it reports. Codes 0 and 5 open the details
 * screen for view-only or limited roles and the number picker for everyone else. Codes 2 and 4
 * always open the details screen, and code 1 opens a result screen chosen by role. Before routing,
 * the exam id, the SMS balance and the position are stored on the activity.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.Intent;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExamScheduleExamListModel;

import exam.schedule.list.callbacks.ExamActionListener;

class ExamScheduleItemClickListener implements ExamActionListener {

    final ExamScheduleListActivity activity;

    ExamScheduleItemClickListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusClick(ExamScheduleExamListModel.DataBean dataBean, int position, int status) {

        // Set first so that the result screens opened below can pass it along.
        activity.examId = dataBean.getExam_id();
        activity.dialogEnd = 3;
        activity.maxValue =  position;

        activity.dialogStart = dataBean.getSms_balance();

        if (position==0 || position==5) {
            if (AppUtils.UserSession.isViewOnlyRole() || AppUtils.UserSession.isLimitedRole()) {
                activity.pendingCount = 0;
                Intent intent = new Intent(activity.context, ExamScheduleDetailsListActivity.class);
                // The status argument is used as the index into examList, not as a status value.
                intent.putExtra("ExamScheduleExamList_DATABEAN", activity.examList.get(status));
                // pendingCount is reset to 0 just before it is sent as IS_CARD_CLICK, so this path
                // always sends 0.
                intent.putExtra("IS_CARD_CLICK", activity.pendingCount);
                activity.startActivity(intent);
            } else {
                activity.showNumberPicker(status);
            }
        }
        // These are separate ifs, but the codes don't overlap, so at most one branch runs; any
        // other code only stores the fields.
        if (position == 2 || position == 4) {
            activity.pendingCount = 0;
            Intent intent = new Intent(activity.context, ExamScheduleDetailsListActivity.class);
            intent.putExtra("ExamScheduleExamList_DATABEAN", activity.examList.get(status));
            intent.putExtra("IS_CARD_CLICK", activity.pendingCount);
            activity.startActivity(intent);
        }

        if (position==1 ) {
            activity.pendingCount = 0;
            // Role "4" or "3" gets the student result view and any other role gets the admin one.
            if (AppUtils.UserSession.getUserRole().equalsIgnoreCase("4")  ||
                    AppUtils.UserSession.getUserRole().equalsIgnoreCase("3")) {
                activity.startActivity(new Intent(activity.context, ExamResultStudentActivity.class)
                        .putExtra("examId", "" + activity.examId));
            }else{
                activity.startActivity(new Intent(activity.context, ExamResultAdminActivity.class)
                        .putExtra("examId", "" + activity.examId));
            }
        }
    }
}
