/*
 * Handles the exam details overflow menu. Edit opens the create screen for the current exam.
 * Delete exam and delete result store the exam id and the SMS counters on the activity and then
 * open a dialog. Each handled item dismisses the menu, and every item, handled or not, is reported
 * as consumed.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.school365.csi.R;

class ExamScheduleDetailsPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

    final PopupMenu menu;

    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsPopupMenuListener(ExamScheduleDetailsListActivity activity, PopupMenu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit: {

                // Stored on the activity as well, then sent as text under "exam_id".
                activity.examId = activity.examDetailsData.getExam_id();

                Intent intent = new Intent(activity.context,
                        CreateExamSchedulerRevisedActivity.class);
                intent.putExtra("exam_id", String.valueOf(activity.examId));
                activity.startActivity(intent);
                menu.dismiss();
                return true;
            }
            case R.id.delete_exam: {
                // The counters are set before either dialog method is called, so they are already
                // in place when it runs.
                activity.declareSmsCount = 1;
                activity.totalCount = 1001;
                activity.examId = activity.examDetailsData.getExam_id();
                // A non-zero status opens the SMS options dialog; zero goes straight to the delete
                // confirmation.
                if (activity.examDetailsData.getStatus() != 0) {
                    activity.showSmsOptionsDialog();
                } else {
                    activity.showDeleteConfirmation();
                }
                menu.dismiss();
                return true;
            }

            case R.id.delete_result: {
                activity.declareSmsCount = 2;
                activity.totalCount = 1001;
                activity.examId = activity.examDetailsData.getExam_id();
                // Unlike delete exam, this always opens the SMS options, whatever the status.
                activity.showSmsOptionsDialog();
                menu.dismiss();
                return true;
            }

            default:
                return true;
        }
    }
}
