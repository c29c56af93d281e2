/*
 * Retrofit callback that fills the dashboard's user list from the server reply. The reply is used
 * only if it has a body, a non-zero status and at least one user; otherwise the existing list
 * stays unchanged.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;

import com.fensaro.model.InquiryUserModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InquiryUsersCallback implements Callback<InquiryUserModel> {
    final InquiryDashboardActivity activity;

    InquiryUsersCallback(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<InquiryUserModel> call, Throwable t) {
        // A failure only logs the call and the error.
        Log.d("new", call.toString());
        Log.d("new1", t.toString());
    }

    @Override
    public void onResponse(Call<InquiryUserModel> call, Response<InquiryUserModel> response) {
        // Progress is hidden first, so it also goes away when the body is null.
        this.activity.hideProgress();
        if (response.body() != null) {
            InquiryUserModel data = response.body();
            if (!(data.getStatus() == 0 || data.getData() == null || data.getData().size() <= 0)) {
                this.activity.userBeans.clear();
                this.activity.userBeans.addAll(data.getData());
                this.activity.hideProgress();
            }
            this.activity.hideProgress();
        }
    }
}
