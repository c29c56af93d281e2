/*
 * Handles the first registration step's reply. On status 0 it fills the second-phase form: the
 * institute-code message, the dial code, and the name, pre-filled and locked when the server sends
 * one. It shows or hides optional fields from the server's field flags, then swaps the first-phase
 * container for the second-phase scroll view. Other statuses and an empty body keep the first
 * phase visible and show a message. RegisterFirstPhaseDelayRunnable restores the register button
 * one second later, reaching the activity through this callback.
 */
package com.fensaro.authenticationModule;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.fensaro.model.AuthenticationRegisterFirstPhaseModel;
import com.fensaro.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterFirstPhaseCallback implements Callback<AuthenticationRegisterFirstPhaseModel> {
    final AuthenticationRegisterUserActivity activity;

    RegisterFirstPhaseCallback(AuthenticationRegisterUserActivity registerUserActivity) {
        super();
        activity = registerUserActivity;
    }

    /**
     * A failure returns to the first phase and restores the register button at once, without the
     * delay.
     */
    public void onFailure(Call<AuthenticationRegisterFirstPhaseModel> call, Throwable throwable) {
        activity.scrollViewRegisterSecondPhase.setVisibility(View.GONE);
        activity.llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
        activity.btnRegister.setVisibility(View.VISIBLE);
        activity.progressbarRegister.setVisibility(View.GONE);
        AppUtils.logError(throwable);
    }

    public void onResponse(Call<AuthenticationRegisterFirstPhaseModel> call, Response<AuthenticationRegisterFirstPhaseModel> response) {
        if(response == null) {
            return;
        }

        AuthenticationRegisterFirstPhaseModel model = response.body();
        // An empty body shows the HTTP status message from Retrofit's Response, since there is no
        // server message to show.
        if(model == null) {
            activity.scrollViewRegisterSecondPhase.setVisibility(View.GONE);
            activity.llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
            AppUtils.showMessage(response.message());
        }
        else if(model.getStatus() == 0) {
            activity.txtInstituteCodeMessage.setText(model.getI_code_message());
            // The second-phase code field copies the text shown in the first phase, for example
            // "+91 " with its trailing space.
            activity.edtCountryCode.getEditText().setText(activity.edtMobileNumberCountryCode.getEditText().getText());
            // A name sent by the server is locked against editing. TextUtils.isEmpty treats null
            // and "" alike, so either leaves the field editable.
            if(!TextUtils.isEmpty(model.getName())) {
                activity.edtUSerName.getEditText().setText(model.getName());
                activity.edtUSerName.getEditText().setEnabled(false);
            }
            else {
                activity.edtUSerName.getEditText().setEnabled(true);
            }

            // Each field flag shows its field only when it equals 1. Any other value, including 0,
            // hides it.
            if(model.getField_password() == 1) {
                activity.edtPassword.setVisibility(View.VISIBLE);
            }
            else {
                activity.edtPassword.setVisibility(View.GONE);
            }

            if(model.getField_city() == 1) {
                activity.edtCity.setVisibility(View.VISIBLE);
            }
            else {
                activity.edtCity.setVisibility(View.GONE);
            }

            // The institute code field stays hidden either way
            if(model.getField_institute_code() == 1) {
                activity.edtInstituteCode.setVisibility(View.GONE);
            }
            else {
                activity.edtInstituteCode.setVisibility(View.GONE);
            }

            if(model.getField_parent_number() == 1) {
                activity.llParentMobileNumberContainer.setVisibility(View.VISIBLE);
            }
            else {
                activity.llParentMobileNumberContainer.setVisibility(View.GONE);
            }

            if(model.getField_parent_name() == 1) {
                activity.edtParentName.setVisibility(View.VISIBLE);
            }
            else {
                activity.edtParentName.setVisibility(View.GONE);
            }

            // The phases are swapped only after every field visibility has been set.
            activity.scrollViewRegisterSecondPhase.setVisibility(View.VISIBLE);
            activity.llRegisterFirstPhaseContainer.setVisibility(View.GONE);
        }
        else {
            activity.scrollViewRegisterSecondPhase.setVisibility(View.GONE);
            activity.llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
            AppUtils.showMessage(model.getMsg());
        }

        // Every outcome restores the register button one second later; a null response returns
        // earlier and leaves it unchanged.
        new Handler().postDelayed(new RegisterFirstPhaseDelayRunnable(this), 1000);
    }
}
