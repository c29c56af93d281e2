/*
 * Applies a successful set-waypoint reply to the activity's waypoint list. The chosen waypoint
 * gets notify flag "1", every other waypoint gets "0", and the list view is refreshed. Replies
 * with any other status are logged and otherwise ignored.
 */
package com.fensaro.transportation;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.model.VehicleRouteInfo;

import org.json.JSONObject;

class SetWaypointResponseListener implements Response.Listener<JSONObject> {
    final WayPointListingActivity activity;
    final String waypoint_id;

    SetWaypointResponseListener(WayPointListingActivity wayPointListingActivity, String waypointId) {
        this.activity = wayPointListingActivity;
        this.waypoint_id = waypointId;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i(WayPointListingActivity.TAG, "onResponse: >> " + response.toString());
        if (response.optInt("status") == 1) {
            // mark only the chosen waypoint as the one to notify for
            for (int i = 0; i < this.activity.waypoints.size(); i++) {
                VehicleRouteInfo.DataBean.WaypointsListBean waypoint = this.activity.waypoints.get(i);
                // Ids are compared as strings, ignoring case. With waypoint_id "7", only the entry
                // whose id is 7 gets "1".
                if (this.waypoint_id.equalsIgnoreCase(String.valueOf(waypoint.getWaypoint_id()))) {
                    waypoint.setIs_notify_waypoint_id("1");
                } else {
                    waypoint.setIs_notify_waypoint_id("0");
                }
            }
            this.activity.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
