/*
 * Checks the two password fields and, when a network is available, sends the new password for the
 * chosen user id through the change-password API, swapping the save button for a progress bar
 * while the call runs.
 */
package com.fensaro.authenticationModule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.authenticationModule.helpers.ActivityHelper;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;

/**
 * Sets a new password: after a forgotten password's OTP (extra FORGOT_USER_ID), or for the signed-in user from the
 * settings. The new password is typed twice; a saved password leads to the login screen (PasswordChangeCallback).
 */
public class AuthenticationPasswordChange extends BaseActivity {
    TextInputLayout edtNewPassword;
    TextInputLayout edtConfirmPassword;
    Button btPasswordChangeSave;
    ProgressBar progressbarPasswordChange;
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_password_change);
        ActivityHelper.setUpActivity(this);
        // Binding fills the layout fields, so it has to follow setContentView.
        ButterKnife.bind(this);
        // The extra is read as an int and turned into text, so 42 becomes "42". Without it the
        // stored signed-in id is used, or an empty string when none is stored.
        userId = getIntent().hasExtra("FORGOT_USER_ID") ? String.valueOf(getIntent().getIntExtra("FORGOT_USER_ID", 0)) : PrefsHelper.get("user112", "");
    }

    public void onViewClicked() {
        String password = edtNewPassword.getEditText().getText().toString().trim();
        String confirm = edtConfirmPassword.getEditText().getText().toString().trim();
        // Old errors are cleared first. Then only the first failing check sets one, and both
        // entries are compared after trimming, so " abc" and "abc" match.
        edtNewPassword.setError(null);
        edtConfirmPassword.setError(null);
        if (password.isEmpty()) {
            edtNewPassword.setError(getString(R.string.activity_login_password_validation));
        } else if (!password.equals(confirm)) {
            edtConfirmPassword.setError(getString(R.string.password_not_match));
        } else if (CommonUtils.checkNetworkConnectivity(this)) {
            btPasswordChangeSave.setVisibility(View.GONE);
            progressbarPasswordChange.setVisibility(View.VISIBLE);
            ApiHelper.getApiInterface().getChangePasswordCall(userId, password).enqueue(new PasswordChangeCallback(this));
        } else {
            CommonUtils.showNoInternetToast(this);
        }
    }
}
