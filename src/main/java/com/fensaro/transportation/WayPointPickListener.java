/*
 * Forwards WaypointAdapter's waypoint click, with the waypoint's id and name, to
 * WayPointListingActivity, which asks the user to confirm that pickup point.
 */
package com.fensaro.transportation;

import com.fensaro.transportation.adapter.WaypointAdapter;

class WayPointPickListener implements WaypointAdapter.OnWaypointClickListener {
    final WayPointListingActivity activity;

    WayPointPickListener(WayPointListingActivity wayPointListingActivity) {
        this.activity = wayPointListingActivity;
    }

    @Override
    public void onWaypointClick(String waypoint_id, String waypoint_name) {
        activity.showPickupDialog(waypoint_id, waypoint_name);
    }
}
