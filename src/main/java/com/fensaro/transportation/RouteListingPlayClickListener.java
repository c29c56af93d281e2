/*
 * Opens route playback for one row of the listing adapter, copying that row's vehicle and route
 * fields into the launched intent as string extras.
 */
package com.fensaro.transportation;

import android.content.Intent;
import android.view.View;

class RouteListingPlayClickListener implements View.OnClickListener {

    private final RoutePlaybackAdapter adapter;

    private final int position;

    RouteListingPlayClickListener(RoutePlaybackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        //starting the playback activity
        Intent i = new Intent(adapter.context, RoutePlayBackActivity.class);
        // Concatenating with an empty string turns each value into text, so a null field arrives
        // as the string "null" rather than as a missing extra.
        i.putExtra("vehicleId", "" + adapter.items.get(position).getVehicle_id());
        i.putExtra("vehicleName", "" + adapter.items.get(position).getVehicle_name());
        i.putExtra("vehicleNumber", "" + adapter.items.get(position).getVehicle_no());
        i.putExtra("routeId", "" + adapter.items.get(position).getRoute_id());
        adapter.context.startActivity(i);

    }

}
