/*
 * Dialog button handler that closes the dialog, then ends the host's activity with RESULT_OK,
 * reaching that activity through the ResultDialogListener it was built with.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.content.DialogInterface;

class FinishOnConfirmListener implements DialogInterface.OnClickListener {
    final ResultDialogListener host;

    FinishOnConfirmListener(ResultDialogListener host) {
        this.host = host;
    }

    /**
     * RESULT_OK must be set before finish() to reach the
     * caller.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.host.activity.setResult(Activity.RESULT_OK);
        this.host.activity.finish();
    }
}
