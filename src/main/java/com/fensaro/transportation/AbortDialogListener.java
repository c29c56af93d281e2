package com.fensaro.transportation;

import android.content.DialogInterface;
import android.util.Log;

/**
 * CANCEL handler for the pickup dialog. It only logs and dismisses, so the current pickup point
 * stays as it is.
 */
class AbortDialogListener implements DialogInterface.OnClickListener {
    final WayPointListingActivity activity;

    AbortDialogListener(WayPointListingActivity wayPointListingActivity) {
        this.activity = wayPointListingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Log.d("MainActivity", "Aborting mission...");
        dialogInterface.dismiss();
    }
}
