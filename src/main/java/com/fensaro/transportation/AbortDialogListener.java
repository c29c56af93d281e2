/*
 * Handles the negative button of the pickup-point confirmation dialog. It logs the abort and
 * dismisses the dialog, and no waypoint request is sent.
 */
package com.fensaro.transportation;

import android.content.DialogInterface;
import android.util.Log;

class AbortDialogListener implements DialogInterface.OnClickListener {
    final WayPointListingActivity activity;

    AbortDialogListener(WayPointListingActivity wayPointListingActivity) {
        this.activity = wayPointListingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("MainActivity", "Aborting mission...");
        dialog.dismiss();
    }
}
