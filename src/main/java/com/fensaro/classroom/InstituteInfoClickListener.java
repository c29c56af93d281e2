/*
 * Shows an alert explaining that public means visible to all, titled with the stored institute
 * name and closed by a single neutral OK button. The title is empty when no institute_name
 * preference is stored.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.view.View;

import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
class InstituteInfoClickListener implements View.OnClickListener {
    final EditClassRoomActivity activity;

    InstituteInfoClickListener(EditClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(PrefsHelper.get("institute_name", ""));
        alertDialog.setMessage(activity.getString(R.string.public_means_visible_to_all));
        // The neutral slot is used because the alert offers only one acknowledgement button.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(R.string.ok), new BbDialogDismissListener(this));
        alertDialog.show();
    }
}
