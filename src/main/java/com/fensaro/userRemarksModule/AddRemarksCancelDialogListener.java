package com.fensaro.userRemarksModule;

import android.content.DialogInterface;

import com.fensaro.Utils.AppUtils;
import app.storage.prefs.PrefsHelper;
/**
 * Dialog action that drops the stored remark id and closes the screen.
 */
class AddRemarksCancelDialogListener implements DialogInterface.OnClickListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddRemarksCancelDialogListener(
            AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog is closed and PrefsHelper.remove is called with the "REMARK_ID" key before finish closes
        // the screen.
        dialog.cancel();
        dialog.dismiss();

        PrefsHelper.remove("REMARK_ID");
        AppUtils.hideKeyboard(activity.activity);
        activity.finish();
    }
}
