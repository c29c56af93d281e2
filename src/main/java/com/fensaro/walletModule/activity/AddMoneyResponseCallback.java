/*
 * Handles the server reply to a wallet money request made from AddWalletMoneyActivity. Both
 * outcomes first hide that activity's progress indicator; a failure is only logged, while a reply
 * with a body shows its message as a toast and, when the status is 0, also closes the activity.
 */
package com.fensaro.walletModule.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddMoneyResponseCallback implements Callback<GenericAPIResponse> {
    final AddWalletMoneyActivity activity;
    AddMoneyResponseCallback(AddWalletMoneyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.logException(t);
    }
    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        activity.dismissProgress();
        // Retrofit gives a null body for unsuccessful HTTP codes, so those replies end silently
        // here.
        if (response.body() == null) return;
        GenericAPIResponse genericAPIResponse = response.body();
        if (genericAPIResponse.getStatus() == 0) {
            Toast.makeText(activity.context, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else
            Toast.makeText(activity.context, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
