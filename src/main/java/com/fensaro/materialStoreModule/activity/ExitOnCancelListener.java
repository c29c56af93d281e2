/*
 * Dialog button handler that leaves the add-files screen: it sets RESULT_CANCELED for the caller,
 * finishes the activity, and then cancels and dismisses the dialog.
 */
package com.fensaro.materialStoreModule.activity;

import android.app.Activity;
import android.content.DialogInterface;

class ExitOnCancelListener implements DialogInterface.OnClickListener {
    final AddFilesForStoreActivity activity;

    ExitOnCancelListener(AddFilesForStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        dialog.cancel();
        dialog.dismiss();
    }
}
