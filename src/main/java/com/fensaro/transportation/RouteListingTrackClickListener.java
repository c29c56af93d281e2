/*
 * Opens live tracking for one row of the listing adapter, passing that row's vehicle id, route id,
 * vehicle number and driver number as string extras.
 */
package com.fensaro.transportation;

import android.content.Intent;
import android.view.View;

class RouteListingTrackClickListener implements View.OnClickListener {

    private final RoutePlaybackAdapter adapter;

    private final int position;

    RouteListingTrackClickListener(RoutePlaybackAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        //starting the live tracking activity
        Intent i = new Intent(adapter.context, LiveTrackingActivity.class);
        // The position is fixed when the listener is built, so it must still point to the same row
        // of adapter.items when the click arrives.
        i.putExtra("vehicleId", "" + adapter.items.get(position).getVehicle_id());
        i.putExtra("routeId", "" + adapter.items.get(position).getRoute_id());
        i.putExtra("vehicleNumber", "" + adapter.items.get(position).getVehicle_no());
        i.putExtra("driverNumber", "" + adapter.items.get(position).getDriver_number());
        adapter.context.startActivity(i);

    }

}
