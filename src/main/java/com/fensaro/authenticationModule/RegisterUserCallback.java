/*
 * Handles the account registration result on the register OTP screen. On a success status it
 * caches the new user's name, ids and institute details on networkChecker and in PrefsHelper, and
 * stores the whole response through DatabaseUtils. It then opens the picture upload screen with
 * the name and mobile number and finishes. Other statuses only show the server message.
 */
package com.fensaro.authenticationModule;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.model.AuthenticationUserRegisterModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.storage.prefs.PrefsHelper;
class RegisterUserCallback implements Callback<AuthenticationUserRegisterModel> {
    final AuthenticationRegisterVerifyOtpActivity activity;
    final String mobile;

    @Override
    public void onFailure(Call<AuthenticationUserRegisterModel> call, Throwable t) {
        // A network failure restores the verify button and hides the progress bar before reporting
        // the error.
        this.activity.btnVerify.setVisibility(View.VISIBLE);
        this.activity.progressbarVerify.setVisibility(View.GONE);
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<AuthenticationUserRegisterModel> call, Response<AuthenticationUserRegisterModel> response) {
        if (response != null) {
            AuthenticationUserRegisterModel modobj = response.body();
            // A missing body restores the controls right away and returns, skipping the message
            // and the delayed restore.
            if (modobj == null) {
                this.activity.btnVerify.setVisibility(View.VISIBLE);
                this.activity.progressbarVerify.setVisibility(View.GONE);
                return;
            }
            if (modobj.getStatus() == 0) {
                AppUtils.showMessage(modobj.getMsg());
                // The intent is built here but started only after the prefs are committed and the
                // JSON copy is stored.
                Intent intent = new Intent(this.activity.context, AuthenticationRegisterUploadPicActivity.class);
                intent.putExtra("name", this.activity.name);
                intent.putExtra("mobile", this.mobile);
                this.activity.networkChecker.setUserDetails(modobj.getName(), String.valueOf(modobj.getStud_id()));
                this.activity.networkChecker.setCity(this.activity.city);
                this.activity.networkChecker.setUserName(modobj.getName());
                this.activity.networkChecker.setInstituteId(String.valueOf(modobj.getInstitute_id()));
                this.activity.networkChecker.setInstituteName(modobj.getInstitute_name());
                PrefsHelper.put("role", String.valueOf(modobj.getRole_id()));
                PrefsHelper.put("institute_name", modobj.getInstitute_name());
                // This key and user_id both receive the same student id.
                PrefsHelper.put("user112", String.valueOf(modobj.getStud_id()));
                PrefsHelper.put("user_id", String.valueOf(modobj.getStud_id()));
                PrefsHelper.put("institute_logo", modobj.getInstitute_logo());
                PrefsHelper.put("institute_id", String.valueOf(modobj.getInstitute_id()));
                PrefsHelper.put("institute_user_id", String.valueOf(modobj.getInstitute_user_id()));
                PrefsHelper.put("user_name", modobj.getName());
                PrefsHelper.commit();
                try {
                    // The model is serialized with Gson and reparsed into a JSONObject for
                    // storeClassData. A parse failure is only printed, and navigation still goes
                    // ahead.
                    JSONObject object = new JSONObject(new com.google.gson.Gson().toJson(modobj));
                    new DatabaseUtils().storeClassData(object);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                AppUtils.showMessage(modobj.getMsg());
            }
            // Posted for both statuses, so the controls come back one second later, even after the
            // activity has finished on success.
            new Handler().postDelayed(new ShowRegisterOtpButtonRunnable(this), 1000);
        }
    }

    RegisterUserCallback(AuthenticationRegisterVerifyOtpActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }
}
