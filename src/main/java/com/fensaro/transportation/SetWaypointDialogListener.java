/*
 * Positive-button handler of the pickup-point dialog. It logs, closes the dialog and asks the
 * activity to register the chosen waypoint with the server.
 */
package com.fensaro.transportation;

import android.content.DialogInterface;
import android.util.Log;

class SetWaypointDialogListener implements DialogInterface.OnClickListener {
    final WayPointListingActivity activity;
    final String waypoint_id;

    SetWaypointDialogListener(WayPointListingActivity wayPointListingActivity, String waypointId) {
        this.activity = wayPointListingActivity;
        this.waypoint_id = waypointId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("MainActivity", "Sending atomic bombs to Jupiter");
        dialog.dismiss();
        // Runs after dismiss. setWaypoint only queues a request, so this click returns at once.
        this.activity.setWaypoint(this.waypoint_id);
    }
}
