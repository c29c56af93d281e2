package com.fensaro.examSchedulerRevised.activity;

import android.widget.Toast;

import com.school365.csi.R;

import app.attendance.dialog.listener.SmsOptionsListener;

/**
 * Receives the SMS choices from a picker dialog and stores all four on the activity. It then runs
 * the exam action for the captured position that the activity's mode fields select.
 */
class ExamListPickerCallback
  implements SmsOptionsListener
{
  final ExamScheduleListActivity activity;
  final int position;

  ExamListPickerCallback(ExamScheduleListActivity activity,int position)
  {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onSmsOptionsSelected(int sendSms, int sendSmsParent1, int sendSmsParent2, int dontSmsToAppUser) {
    this.activity.sendSms = sendSms;
    this.activity.sendSmsParent1 = sendSmsParent1;
    this.activity.sendSmsParent2 = sendSmsParent2;
    this.activity.dontSmsToAppUser = dontSmsToAppUser;
    // dialogEnd 1 deletes the exam and dialogEnd 2 deletes its result. The picker is dismissed
    // before either call.
    if (this.activity.dialogEnd == 1 || this.activity.dialogEnd == 2) {
      this.activity.numberPickerDialog.dismiss();
      if (this.activity.dialogEnd == 1) {
        this.activity.deleteExam(this.position);
      }
      if (this.activity.dialogEnd == 2) {
        this.activity.deleteExamResult(this.position);
      }
    }
    // The dialogEnd, maxValue 0 and maxValue 5 checks are independent, so each one that matches
    // runs in turn.
    if (this.activity.maxValue == 0) {
      this.activity.numberPickerDialog.dismiss();
      this.activity.publishExam(this.position);
    }
    if (this.activity.maxValue == 5) {
      this.activity.numberPickerDialog.dismiss();
      // Declaring the result also needs that exam's can_declare_result flag to be 1. Any other
      // value only shows a short toast and does nothing else.
      if (this.activity.examList.get(this.position).getAction().getCan_declare_result() == 1) {
        this.activity.declareResult(this.position);
      } else {
        Toast.makeText(this.activity.context, this.activity.getString(R.string.notAuthorisedDeclareResult), Toast.LENGTH_SHORT).show();
      }
    }
  }
}
