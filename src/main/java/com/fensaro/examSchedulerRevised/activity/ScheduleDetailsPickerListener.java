/*
 * Takes the SMS recipient choices from the options dialog, stores them on the details activity,
 * then picks the follow-up call from its declareSmsCount and totalCount fields.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.widget.Toast;

import com.school365.csi.R;

import app.attendance.dialog.listener.SmsOptionsListener;

class ScheduleDetailsPickerListener implements SmsOptionsListener {

  final ExamScheduleDetailsListActivity activity;

  ScheduleDetailsPickerListener(ExamScheduleDetailsListActivity activity) {
    this.activity = activity;
  }

  @Override public void onSmsOptionsSelected(int sendToStudent, int sendToParent1, int sendToParent2, int skipAppUser) {
    // The four flags are written before any action below runs, so those calls see the new choices.
    activity.sendSmsToStudent = sendToStudent;
    activity.sendSmsToParent1 = sendToParent1;
    activity.sendSmsToParent2 = sendToParent2;
    activity.skipAppUserSms = skipAppUser;
    if (activity.declareSmsCount == 1 || activity.declareSmsCount == 2) {
      activity.smsOptionsDialog.dismiss();
      if (activity.declareSmsCount == 1)
        activity.callDeleteExam();
      if (activity.declareSmsCount == 2)
        activity.callDeleteResult();
    }
    // These checks are separate ifs: declareSmsCount 2 with totalCount 0 calls callDeleteResult
    // and then callPublishExam.
    if (activity.totalCount == 0) {
      activity.smsOptionsDialog.dismiss();
      activity.callPublishExam();
    }
    if (activity.totalCount == 5) {
      activity.smsOptionsDialog.dismiss();
      // Any can_declare_result value other than 1 only shows the not-authorised toast.
      if (activity.examDetailsData.getAction().getCan_declare_result() == 1)
        activity.callDeclareResult();
      else
        Toast.makeText(activity.context, activity.getString(R.string.notAuthorisedDeclareResult), Toast.LENGTH_SHORT)
            .show();
    }
  }
}
