/*
 * Handles a route listing reply by logging the JSON and closing the progress dialog. When the
 * status field equals 1, it parses the whole body with Gson into VehicleRouteListing and shows its
 * entries in the activity's recycler view. Any other status shows the no-route text instead, and a
 * missing status counts as another status because optInt reads it as 0.
 */
package com.fensaro.transportation;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fensaro.model.VehicleRouteListing;
import com.google.gson.Gson;

import org.json.JSONObject;

class RouteListingResponseListener implements Response.Listener<JSONObject> {

    private final RoutePlayBackListingActivity activity;

    private final ProgressDialog dialog;

    RouteListingResponseListener(RoutePlayBackListingActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {

        Log.i(RoutePlayBackListingActivity.TAG, "onResponse: >> " + response.toString());

        if (dialog != null) {
            dialog.dismiss();
        }

        if (response.optInt("status") == 1) {

            VehicleRouteListing vehicleRouteListing = new Gson()
                    .fromJson(response.toString(), VehicleRouteListing.class);

            // The parsed entries are appended to the activity's shared routes list, and that list
            // is handed to a newly built adapter.
            activity.routes.addAll(vehicleRouteListing.getData());

            activity.adapter = new RoutePlaybackAdapter(activity.routes, activity.context);
            activity.recyclerView.setAdapter(activity.adapter);

            activity.routes.clear();

            activity.noRouteText.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);


        } else {

            activity.noRouteText.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);

        }
    }

}
