/*
 * Shows an alert with the public_means_visible_to_all message and a single neutral OK button
 * handled by DismissDialogListener6.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.view.View;

import com.school365.csi.R;

class PublicInfoClickListener implements View.OnClickListener {
    final CreateClassRoomActivity activity;

    PublicInfoClickListener(CreateClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every click.
        AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        dialog.setMessage(this.activity.getString(R.string.public_means_visible_to_all));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, this.activity.getString(R.string.ok), new DismissDialogListener6(this));
        dialog.show();
    }
}
