/*
 * Retrofit callback for sending one SMS. Progress is hidden on every outcome. A network failure is
 * logged and reported as a server error, and a reply body's status decides whether the screen
 * closes.
 */
package com.fensaro.inquiryModule.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendSmsCallback implements Callback<GenericAPIResponse> {
    final SendSingleSMSFromDetailsActivity activity;

    SendSmsCallback(SendSingleSMSFromDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        AppUtils.logError(t);
        activity.dismissProgress();
        AppUtils.showServerError();
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        activity.dismissProgress();
        // A null response returns silently. A null body, as Retrofit gives for a non-2xx reply,
        // shows the server error instead.
        if (response == null) return;
        GenericAPIResponse resp = response.body();
        if(resp == null) {
            AppUtils.showServerError();
            return;
        }
        // Status 1 toasts the server message and finishes the screen. Any other status toasts the
        // message and leaves the screen open.
        if (resp.getStatus() == 1) {
            Toast.makeText(activity.context, resp.getMsg(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity.context, resp.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
