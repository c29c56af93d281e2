/*
 * Retrofit calls onResponse for HTTP error codes as well, so those are dropped here without
 * notice. Only network or conversion failures, which arrive in onFailure, reach
 * AppUtils.handleError.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** 不處理回應結果，僅處理失敗 */
class GenericResponseCallback implements Callback<GenericAPIResponse> {
    GenericResponseCallback(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Call<GenericAPIResponse> call, Throwable error) {
        AppUtils.handleError(error);
    }

    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
    }

    final HolidayCalenderCreateActivity activity;
}
