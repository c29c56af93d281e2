/*
 * Handles the password change request result. The save button is restored and the progress bar
 * hidden in every outcome. A success status sends the user to the login screen.
 */
package com.fensaro.authenticationModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PasswordChangeCallback implements Callback<GenericAPIResponse> {
    final AuthenticationPasswordChange activity;

    PasswordChangeCallback(AuthenticationPasswordChange authenticationPasswordChange) {
        this.activity = authenticationPasswordChange;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        this.activity.btPasswordChangeSave.setVisibility(View.VISIBLE);
        this.activity.progressbarPasswordChange.setVisibility(View.GONE);
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        this.activity.btPasswordChangeSave.setVisibility(View.VISIBLE);
        this.activity.progressbarPasswordChange.setVisibility(View.GONE);
        // A null response or body stops here silently, with only the controls restored.
        if (response != null && response.body() != null) {
            GenericAPIResponse res = response.body();
            // On status 0 the login screen opens and this screen finishes. The server message
            // below is shown for either status.
            if (res.getStatus() == 0) {
                this.activity.startActivity(new Intent(this.activity.context, AuthenticationLoginActivity.class));
                this.activity.finish();
            }
            AppUtils.showMessage(res.getMsg());
        }
    }
}
