/*
 * Turns a call-log entry into a new inquiry. A click dismisses the dialog and opens
 * CreateNewInquiryActivity with the caller's name and number as extras.
 */
package com.fensaro.inquiryModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

class CallerInquiryDialogListener implements DialogInterface.OnClickListener {

    final CallLogsActivity activity;
    final String callerName, callerNumber;

    CallerInquiryDialogListener(CallLogsActivity activity, String callerName, String callerNumber) {
        this.activity = activity;
        this.callerName = callerName;
        this.callerNumber = callerNumber;
    }


    @SuppressLint("MissingPermission")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        Intent intent = new Intent(activity.activity, CreateNewInquiryActivity.class);
        // The flag is sent as the string "1", not as a boolean, so the receiving screen has to
        // read it as a string extra.
        intent.putExtra("fromCallLogsActivity", "1");
        intent.putExtra("callerName", callerName);
        intent.putExtra("callerNumber", callerNumber);
        activity.startActivity(intent);
    }
}
