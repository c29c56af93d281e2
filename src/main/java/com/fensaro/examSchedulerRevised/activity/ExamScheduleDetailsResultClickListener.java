/*
 * Opens the exam result screen for the activity's current exam. Session roles "3" and "4" get the
 * student result activity and any other role gets the admin one; the exam id travels as a string
 * extra named "examId".
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class ExamScheduleDetailsResultClickListener implements View.OnClickListener {

    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsResultClickListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The role check ignores case, but only the exact strings "3" and "4" lead to the student
        // screen.
        if (AppUtils.UserSession.getUserRole().equalsIgnoreCase("4") || AppUtils.UserSession.getUserRole().equalsIgnoreCase("3")) {

            activity.startActivity(new Intent(activity.context, ExamResultStudentActivity.class)
                    .putExtra("examId", "" + activity.examId));

        }else{
            activity.startActivity(new Intent(activity.context, ExamResultAdminActivity.class)
                    .putExtra("examId", "" + activity.examId));
        }
    }
}
