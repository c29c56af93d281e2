/*
 * Screen where the registering user types the OTP. setUp reads the registration details from the
 * launching intent, greys and disables the resend row, and starts a 30-second OtpCountDownTimer
 * that re-enables it. A verify click sends the mobile number, country id and typed OTP to the
 * server. A resend click greys the row again, starts OtpCountDownTimer2 and asks for a new OTP.
 * Each network method checks connectivity first, then hides btnVerify and shows progressbarVerify
 * before enqueuing a call whose callback receives this activity.
 */
package com.fensaro.authenticationModule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.authenticationModule.helpers.ActivityHelper;
import com.fensaro.authenticationModule.listeners.EditorActionListener;
import com.fensaro.common.ClassroomHelper;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
public class AuthenticationRegisterVerifyOtpActivity extends BaseActivity {
    // component to load content on this page
    Button btnVerify;
    /**
     * These view fields are package-visible: AuthenticationRegisterVerifyOtpActivity_ViewBinding
     * assigns them when ButterKnife.bind runs, and OtpCountDownTimer writes llResendOtpContainer,
     * txtCountTime and txtResendOtp directly.
     */
    CoordinatorLayout coordinatorLayout;
    TextInputLayout edtEnterOtp;
    LinearLayout llEnterOtpContainer, llResendOtpContainer;
    TextView pageMessage, pageMessageSmall;
    ProgressBar progressbarVerify;
    TextView txtCountTime;
    TextView txtResendOtp;
    // activity variable
    ClassroomHelper networkChecker;
    /**
     * mobile and countryId go with every OTP call; they start empty, and setUp resets them to
     * empty when any expected extra is missing.
     */
    private String mobile = "", countryId = "";
    String name = "", city = "", password = "", parentName = null, parentMobile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_authentication_register_verify_otp);

        ActivityHelper.setUpActivity(this);

        // setUp must follow setContentView, because ButterKnife.bind inside it finds views in the
        // layout just set; in the reverse order the required lookups would fail.
        setUp();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setUp() {
        ButterKnife.bind(this);
        networkChecker = new ClassroomHelper(getApplicationContext());
        // All seven extras must be present before any is used; if even one key is missing, every
        // field falls back to its empty or null default.
        if (getIntent().hasExtra("mobile")
                && getIntent().hasExtra("countryID")
                && getIntent().hasExtra("name")
                && getIntent().hasExtra("password")
                && getIntent().hasExtra("parentName")
                && getIntent().hasExtra("parentMobile")
                && getIntent().hasExtra("city")) {
            // registration details passed in the intent
            mobile = getIntent().getStringExtra("mobile");
            countryId = getIntent().getStringExtra("countryID");
            name = getIntent().getStringExtra("name");
            city = getIntent().getStringExtra("city");
            password = getIntent().getStringExtra("password");
            parentName = getIntent().getStringExtra("parentName");
            // An empty parent name becomes null, the same value used when extras are missing;
            // parentMobile gets the same treatment below.
            if (parentName.isEmpty())
                parentName = null;
            parentMobile = getIntent().getStringExtra("parentMobile");
            if (parentMobile.isEmpty())
                parentMobile = null;
        } else {
            mobile = "";
            countryId = "";
            name = "";
            city = "";
            password = "";
            parentName = null;
            parentMobile = null;
        }
        // resend stays disabled until the countdown ends
        AppUtils.setViewEnabled(llResendOtpContainer, false);
        // Grey marks the disabled row; OtpCountDownTimer.onFinish turns both texts teal once the
        // 30 seconds are up.
        txtCountTime.setTextColor(getResources().getColor(R.color.grey_40));
        txtResendOtp.setTextColor(getResources().getColor(R.color.grey_40));

        // 30000 ms in total with a tick every 1000 ms; the timer holds this activity and updates
        // its views on each tick.
        new OtpCountDownTimer(AuthenticationRegisterVerifyOtpActivity.this, 30000, 1000).start();
        edtEnterOtp.getEditText().setOnEditorActionListener(new EditorActionListener());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                if (edtEnterOtp.getEditText().getText().toString().isEmpty()) {
                    edtEnterOtp.setErrorEnabled(true);
                    edtEnterOtp.setError(getResources().getString(R.string.please_enter_otp));
                } else {
                    // verify the entered otp
                    verifyOtp(mobile, countryId, edtEnterOtp.getEditText().getText().toString());
                    edtEnterOtp.setError(null);
                    edtEnterOtp.setErrorEnabled(false);
                }
                break;
            case R.id.txtResendOtp:
                resendOtp(mobile, countryId);
                break;
        }
    }

    private void resendOtp(String mobile, String countryId) {
        AppUtils.hideKeyboard(activity);
        // The row is greyed and a new countdown starts before the connectivity check, so even a
        // resend attempted offline disables the row and restarts the countdown.
        AppUtils.setViewEnabled(llResendOtpContainer, false);
        txtCountTime.setTextColor(getResources().getColor(R.color.grey_40));
        txtResendOtp.setTextColor(getResources().getColor(R.color.grey_40));

        new OtpCountDownTimer2(AuthenticationRegisterVerifyOtpActivity.this, 30000, 1000).start();

        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        // Once hidden with GONE, btnVerify cannot be tapped again while the request is pending.
        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);
        ApiHelper.getApiInterface().getRegisterSendOtpCall(mobile, countryId).enqueue(new OtpVerifyCallback(this));
    }

    private void verifyOtp(final String mobile, final String countryId, String otp) {
        AppUtils.hideKeyboard(activity);
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);
        // OtpRegisterCallback also receives mobile and countryId, along with this activity.
        ApiHelper.getApiInterface().getOtpVerificationForRegistrationCall(mobile, countryId, otp).enqueue(new OtpRegisterCallback(this, mobile, countryId));
    }

    /**
     * Package-visible, so other classes in this package can start the registration call; it sends
     * the stored push_key preference, or an empty string when none is saved, with the fixed
     * platform value "android".
     */
    final void registerUser(String mobileNumber, String countryID, String name, String city, String password, String parentMobileNumber) {
        AppUtils.hideKeyboard(activity);
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);
        ApiHelper.getApiInterface().getUserRegistrationCall(
                mobileNumber,
                countryID,
                name,
                city,
                PrefsHelper.get("push_key", ""),
                "android",
                password,
                parentMobileNumber).enqueue(new RegisterUserCallback(this, mobileNumber));
    }
}
