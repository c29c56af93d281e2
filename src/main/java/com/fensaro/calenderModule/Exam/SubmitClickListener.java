/*
 * Confirm handler for the save-marks dialog: checks the SMS balance for the first two options,
 * then saves the exam with all three options and the list, and picks its confirmation toast by
 * network connectivity.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import java.util.List;

class SubmitClickListener implements View.OnClickListener {

    final TakeExamMarks activity;
    final CheckBox checkBox;
    final CheckBox checkBox1;
    final CheckBox checkBox2;
    final List list;

    SubmitClickListener(TakeExamMarks takeExamMarks, CheckBox checkBox, CheckBox checkBox1, CheckBox checkBox2, List list) {
        this.activity = takeExamMarks;
        this.checkBox = checkBox;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.list = list;
    }

    @Override
    public void onClick(View v) {

        // When canSendSms refuses, nothing is saved: a balance toast shows, the dialog closes and
        // the method returns early.
        if (!activity.canSendSms(checkBox.isChecked(), checkBox1.isChecked())) {
            Toast.makeText(activity, activity.getString(R.string.insufficient_balance), Toast.LENGTH_SHORT).show();
            TakeExamMarks.dialog.dismiss();
            return;
        }

        // Each checkbox becomes "1" when checked and "0" otherwise; the list is passed as its
        // toString() text.
        activity.saveExam(checkBox.isChecked() ? "1" : "0", checkBox1.isChecked() ? "1" : "0", checkBox2.isChecked() ? "1" : "0", list.toString());
        if (CommonUtils.checkNetworkConnectivity(activity)) {
            Toast.makeText(activity, R.string.data_save_background, Toast.LENGTH_LONG).show();

        } else Toast.makeText(activity, R.string.data_saved_network_connected_sync, Toast.LENGTH_LONG).show();
        // Reached whether or not the device is online, so the dialog always closes after a save.
        TakeExamMarks.dialog.dismiss();
    }
}
