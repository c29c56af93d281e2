/*
 * Routes an option chosen on an exam list row by its type code. Type 1 opens
 * CreateExamSchedulerRevisedActivity with the exam id as a String extra. Type 2 stores the exam's
 * id and SMS balance on the activity and opens the number picker. Type 0 stores the same values,
 * then asks to confirm deletion when the exam's status is 0 and opens the number picker otherwise.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.Intent;

import com.fensaro.model.ExamScheduleExamListModel;

import exam.schedule.list.callbacks.ExamListListener;

class ExamScheduleListItemClickListener implements ExamListListener {
    final ExamScheduleListActivity activity;

    ExamScheduleListItemClickListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(ExamScheduleExamListModel.DataBean data, int position, int type) {
        // Any type other than 0, 1 or 2 does nothing.
        if (type == 1) {
            Intent intent = new Intent(this.activity.context, CreateExamSchedulerRevisedActivity.class);
            intent.putExtra("exam_id", String.valueOf(data.getExam_id()));
            this.activity.startActivity(intent);
            this.activity.dialogEnd = 0;
        } else if (type == 2) {
            this.activity.examId = data.getExam_id();
            this.activity.dialogEnd = 2;
            // maxValue and dialogStart are set before showNumberPicker runs, since the picker is
            // opened only after these shared fields are filled.
            this.activity.maxValue = 1001;
            this.activity.dialogStart = data.getSms_balance();
            this.activity.showNumberPicker(position);
        } else if (type == 0) {
            this.activity.examId = data.getExam_id();
            this.activity.dialogEnd = 1;
            this.activity.maxValue = 1001;
            this.activity.dialogStart = data.getSms_balance();
            if (data.getStatus() == 0) {
                this.activity.showDeleteConfirm(position);
            } else {
                this.activity.showNumberPicker(position);
            }
        }
    }
}
