/*
 * Confirms the vehicle choice by closing the selection dialog and writing the first selected
 * vehicle's number into the selection field, with its id as the field's tag. If nothing was
 * selected, it shows a toast instead.
 */
package com.fensaro.transportation;

import android.view.View;
import android.widget.Toast;

class RoutePlayBackVehicleSelectListener implements View.OnClickListener {

    private final RoutePlayBackActivity activity;

    RoutePlayBackVehicleSelectListener(RoutePlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.vehicleDialog.dismiss();

        activity.vehicleDialog = null;

        if (activity.selectedVehicles.size() > 0) {

            // Only the first entry is used, even when several vehicles are selected.
            activity.vehicleSelectionEdit.setText(activity.selectedVehicles.get(0).getVehicleNumber());
            activity.vehicleSelectionEdit.setTag(activity.selectedVehicles.get(0).getVehicleId());

        } else {
            Toast.makeText(activity.context, "Please select at least one vehicle", Toast.LENGTH_SHORT).show();
        }

    }

}
