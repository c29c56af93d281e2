package com.fensaro.transportation;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.VehicleLiveTracking;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one live location poll. Failures and statuses other than "1" set the sheet back and
 * schedule the next poll, so tracking keeps running.
 */
class LiveTrackingRetrofitCallback implements Callback<VehicleLiveTracking> {
    final LiveTrackingActivity activity;

    LiveTrackingRetrofitCallback(LiveTrackingActivity liveTrackingActivity) {
        this.activity = liveTrackingActivity;
    }

    @Override
    public void onFailure(Call<VehicleLiveTracking> call, Throwable th) {
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.scheduleRefresh();
        AppUtils.logException(th);
    }

    @Override
    public void onResponse(Call<VehicleLiveTracking> call, Response<VehicleLiveTracking> response) {
        VehicleLiveTracking body = response.body();
        if (body != null && body.getStatus().equalsIgnoreCase("1")) {
            // On success this callback returns early without scheduling a refresh itself.
            LiveTrackingActivity.onVehicleLocationEvent(activity, body.getData());
            return;
        }
        // A failed status, and a null body (which Retrofit gives for non-2xx responses), set the
        // sheet back and schedule the next poll; only a failed status has a message to show.
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.scheduleRefresh();
        if (body != null) {
            Toast.makeText(this.activity.context, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
