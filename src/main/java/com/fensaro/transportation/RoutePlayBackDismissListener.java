/*
 * Closes the vehicle selection dialog without applying a choice.
 */
package com.fensaro.transportation;

import android.view.View;

class RoutePlayBackDismissListener implements View.OnClickListener {

    private final RoutePlayBackActivity activity;

    RoutePlayBackDismissListener(RoutePlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.vehicleDialog.dismiss();
        // After this the field is null, so a new dialog must be assigned before this listener can
        // run again.
        activity.vehicleDialog = null;
    }

}
