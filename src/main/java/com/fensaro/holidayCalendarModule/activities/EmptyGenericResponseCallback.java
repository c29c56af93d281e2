/*
 * Retrofit callback for a GenericAPIResponse call whose result is not acted on: failures go to the
 * shared handleApiFailure helper and responses are ignored.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmptyGenericResponseCallback implements Callback<GenericAPIResponse> {
    final HolidayCalenderActivity activity;

    EmptyGenericResponseCallback(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable throwable) {
        com.fensaro.Utils.AppUtils.handleApiFailure(throwable);
    }

    /**
     * Body, status and message are all discarded, so nothing on screen changes after a reply.
     */
    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {

    }
}
