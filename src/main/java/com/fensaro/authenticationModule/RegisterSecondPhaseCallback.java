/*
 * Handles the second registration step's reply. Status 0 starts
 * AuthenticationRegisterVerifyOtpActivity with the mobile number and country id given at
 * construction, plus the trimmed form values. Other statuses show the server message. Those two
 * outcomes restore the button one second later through RegisterSecondPhaseDelayRunnable, while
 * failures and empty bodies restore it at once.
 */
package com.fensaro.authenticationModule;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.fensaro.model.GenericAPIResponse;
import com.fensaro.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterSecondPhaseCallback implements Callback<GenericAPIResponse> {
    final AuthenticationRegisterUserActivity activity;
    /**
     * countryId and mobile are fixed when the callback is built, not read from the form when the
     * reply arrives.
     */
    final String countryId;
    final String mobile;

    RegisterSecondPhaseCallback(AuthenticationRegisterUserActivity registerUserActivity, String mobileNumber, String selectedCountryId) {
        super();
        activity = registerUserActivity;
        mobile = mobileNumber;
        countryId = selectedCountryId;
    }

    public void onFailure(Call<GenericAPIResponse> call, Throwable throwable) {
        activity.btnRegisterSecondPhase.setVisibility(View.VISIBLE);
        activity.progressbarRegisterSecondPhase.setVisibility(View.GONE);
        AppUtils.logError(throwable);
    }

    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        if(response == null) {
            return;
        }

        GenericAPIResponse apiResponse = response.body();
        if(apiResponse == null) {
            onFailure(call, null);
            return;
        }
        if(apiResponse.getStatus() == 0) {
            Intent intent = new Intent(activity.context, AuthenticationRegisterVerifyOtpActivity.class);
            intent.putExtra("mobile", mobile);
            intent.putExtra("countryID", countryId);
            // These fields are read whatever their visibility, so a field hidden by the first
            // phase still sends its current text, possibly empty.
            intent.putExtra("name", activity.edtUSerName.getEditText().getText().toString().trim());
            intent.putExtra("city", activity.edtCity.getEditText().getText().toString().trim());
            intent.putExtra("password", activity.edtPassword.getEditText().getText().toString().trim());
            intent.putExtra("parentName", activity.edtParentName.getEditText().getText().toString().trim());
            intent.putExtra("parentMobile", activity.edtParentMobileNumber.getEditText().getText().toString().trim());
            // This activity is not finished, so going back returns to the filled-in form.
            activity.startActivity(intent);
        }
        else {
            AppUtils.showMessage(apiResponse.getMsg());
        }

        new Handler().postDelayed(new RegisterSecondPhaseDelayRunnable(this), 1000);
    }
}
