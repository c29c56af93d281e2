/*
 * Lets a user recover a password by choosing a country, entering a mobile number and confirming an
 * OTP. The country list comes from the local database, or from the network when that is empty, and
 * is picked from a bottom sheet that filterCountries narrows by search text. Button taps reach
 * onViewClicked: submit and resend validate the number and call sendOtp, while verify passes the
 * entered code to verifyOtp, which sends it with otpId. The number form and the OTP form share the
 * screen, and sendOtp, verifyOtp and onBackPressed swap them; request results go to separate
 * callback classes that receive this activity.
 */
package com.fensaro.authenticationModule;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.attendance.model.Country2;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.fensaro.authenticationModule.helpers.ActivityHelper;
import com.fensaro.authenticationModule.listeners.EditorActionListener;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.AuthenticationCountryListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationForgotPasswordActivity extends BaseActivity {

    LinearLayout llForgotPasswordPageContainer;

    CoordinatorLayout coordinatorLayout;

    TextView pageMessage;

    TextView pageMessageSmall;

    LinearLayout llForgotPasswordContainer;

    CardView bottomSheetCountryList;

    RecyclerView rvCountryList;

    CardView searchBar;

    EditText countrySearchText;

    TextInputLayout edtCountry;

    TextInputLayout edtMobileNumberCountryCode;

    TextInputLayout edtMobileNumber;

    Button btnSubmit;

    ProgressBar progressbarSubmit;

    LinearLayout llEnterOtpContainer;

    TextInputLayout edtEnterOtp;

    Button btnVerify;

    ProgressBar progressbarVerify;

    TextView txtResendOtp;

    TextView txtCountTime;

    LinearLayout llResendOtpContainer;

    /**
     * Full country list; filterCountries reads it but hands the adapter a new filtered list, so
     * this one stays whole.
     */
    List<Country2> countryList;
    BottomSheetBehavior bottomSheetBehavior;
    AuthenticationCountryListAdapter countryListAdapter;
    View viewBlur;
    /**
     * Country currently shown in the country field; setupViews picks it from the locale or falls
     * back to the first entry.
     */
    Country2 selectedCountry;
    AuthenticationCountryListModel countryListModel;
    /**
     * Id sent as text with the entered code in verifyOtp.
     */
    int otpId;
    boolean otpSent = false;
    /**
     * Set before validateMobileNumber on a resend so sendOtp keeps the OTP panel in view; reset
     * when there is no network.
     */
    boolean resendOtpRequested = false;
    /**
     * ISO country code from the device locale, read in onCreate before setupViews uses it to
     * preselect a country.
     */
    private String localeCountry="";

    /**
     * Dispatches taps by view id; the resend link shares the submit path and differs only in
     * setting resendOtpRequested first.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                String enteredOtp = edtEnterOtp.getEditText().getText().toString().trim();
                // The network is checked before the code, so an empty code while offline shows the
                // no-internet message rather than the field error.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                } else if (!enteredOtp.isEmpty()) {
                    verifyOtp(enteredOtp);
                } else {
                    edtEnterOtp.setError(getResources().getString(R.string.plz_enter_otp));
                }
                break;
            case R.id.btnSubmit:
                validateMobileNumber();
                break;

            case R.id.txtResendOtp:
                resendOtpRequested = true;
                validateMobileNumber();
                break;
        }
    }

    /**
     * Returns without a request when there is no connectivity; otherwise the progress indicator
     * shows while ForgotPasswordCountryCallback waits for the list.
     */
    final void loadCountryList() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        ApiHelper.getApiInterface().getAuthenticationCountryListing().enqueue(new ForgotPasswordCountryCallback(this));


    }

    /**
     * Runs the checks in order and reports only the first failure: country chosen, number present,
     * digits only, then a trimmed length of 7 to 15 inclusive. For example 12345 fails on length
     * and +9123 fails the digits check, while a 10-digit number reaches sendOtp when the network
     * is available.
     */
    private void validateMobileNumber() {
        String mobileNumber = edtMobileNumber.getEditText().getText().toString().trim();

        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtCountry.setError(getResources().getString(R.string.please_select_country));

        } else if (TextUtils.isEmpty(mobileNumber)) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);

            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));

        } else if (!TextUtils.isDigitsOnly(mobileNumber)) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);

            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));

        } else if (edtMobileNumber.getEditText().getText().toString().trim().length() < 7 || (edtMobileNumber.getEditText().getText().toString().trim().length() > 15)) {
            edtMobileNumber.setError(null);
            edtCountry.setErrorEnabled(false);

            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_must_7_to_15));

        } else {


            if (NetworkUtil.isNetworkAvailable(context)) {
                sendOtp(mobileNumber);
            } else {
                // Cleared so a later tap on submit is not taken as a resend.
                resendOtpRequested = false;
                AppUtils.showMessage(getString(R.string.msg_no_internet));
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_forgot_password);
        ActivityHelper.configure(this);

        // Read before setupViews, which compares it with each country's ISO code.
        localeCountry=context.getResources().getConfiguration().locale.getCountry();
        Log.d("TAG", "onCreate: ===========locale ======== "+localeCountry);
        setupViews();
    }

    private void setupViews() {
        // Binding runs first because every line below uses the view fields.
        ButterKnife.bind(this);
        llEnterOtpContainer.setVisibility(View.GONE);
        llForgotPasswordContainer.setVisibility(View.VISIBLE);
        bottomSheetCountryList.setVisibility(View.VISIBLE);

        DatabaseUtils db = new DatabaseUtils();
        countryList = db.getAllItems();
        rvCountryList.setLayoutManager(new LinearLayoutManager(activity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());

        countryListAdapter = new AuthenticationCountryListAdapter(
                context,
                countryList,
                new CountrySelectedListener(this));
        rvCountryList.setAdapter(countryListAdapter);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetCountryList);
        // A peek height of 0 with the collapsed state keeps the sheet fully out of view until
        // showCountryBottomSheet expands it.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        if (countryList != null && countryList.size() > 0) {
            countryListAdapter.notifyDataSetChanged();

            // Each non-matching entry resets the choice to the first country, and a match
            // overwrites it and stops the loop. For example, locale IN with the list US, IN first
            // sets US, then sets IN and breaks; with no match the first country stays chosen.
            for (Country2 data:countryList){
                if(data.getCountryIsoCode().equalsIgnoreCase(localeCountry)){
                    selectedCountry = data;
                    edtCountry.getEditText().setText(selectedCountry.getCountryName());
                    edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getDialCode() + " ");
                    break;
                }else {
                    selectedCountry = countryList.get(0);
                    edtCountry.getEditText().setText(selectedCountry.getCountryName());
                    edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getDialCode() + " ");
                }
            }

        } else {
            // With no stored countries the list is fetched instead, and no country is preselected
            // here.
            loadCountryList();
        }




        // TYPE_NULL stops the keyboard from typing into the country field, so its text is set only
        // from code, such as the preselection above.
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);
        edtCountry.getEditText().setOnClickListener(new ForgotPasswordClickListener(this));
        edtCountry.getEditText().setOnFocusChangeListener(new HideKeyboardOnFocusListener(this));

        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener(new HideKeyboardOnFocusChangeListener(this));
        edtMobileNumberCountryCode.getEditText().setOnClickListener(new HideKeyboardClickListener(this));

        edtMobileNumber.getEditText().setOnEditorActionListener(new EditorActionListener());
        edtEnterOtp.getEditText().setOnEditorActionListener(new EditorActionListener());


    }

    /**
     * An already expanded sheet is collapsed first and then expanded; the callback is set anew on
     * every call, replacing the previous one.
     */
    final void showCountryBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setPeekHeight(0);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetBehavior.setBottomSheetCallback(new ForgotPasswordSheetCallback(this));
    }

    /**
     * Back steps out one level at a time: it closes the country sheet, then leaves the OTP panel
     * for the number form, and only then finishes.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setPeekHeight(0);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (llEnterOtpContainer.getVisibility() == View.VISIBLE) {
            llEnterOtpContainer.setVisibility(View.GONE);
            llForgotPasswordContainer.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Passes the search text to filterCountries.
     */
    protected void onTextChanged(CharSequence s) {
        filterCountries(s.toString());
    }



    /**
     * Hides the keyboard and returns early without connectivity. Otherwise it shows the spinner of
     * the panel in use (the OTP panel on a resend, the number form on a first send) before
     * enqueueing the request with an empty second argument.
     */
    private void sendOtp(String mobileNumber) {

        AppUtils.hideKeyboard(activity);




        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        if (resendOtpRequested) {
            llEnterOtpContainer.setVisibility(View.VISIBLE);
            llForgotPasswordContainer.setVisibility(View.GONE);
            btnVerify.setVisibility(View.GONE);
            progressbarVerify.setVisibility(View.VISIBLE);

        } else {
            llEnterOtpContainer.setVisibility(View.GONE);
            llForgotPasswordContainer.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            progressbarSubmit.setVisibility(View.VISIBLE);

        }
        ApiHelper.getApiInterface().getAuthenticationSendOtpModelCall(mobileNumber,"").enqueue(new ForgotPasswordSendOtpCallback(this));


    }






    /**
     * OTP Completed - Verify OTP
     */
    private void verifyOtp(String enteredOtp) {
        AppUtils.hideKeyboard(activity);

        if (!CommonUtils.checkNetworkConnectivity(context)) {

            return;
        }
        llEnterOtpContainer.setVisibility(View.VISIBLE);
        llForgotPasswordContainer.setVisibility(View.GONE);
        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);

        // The verify button has already been swapped for its spinner when the request is enqueued
        // with otpId as text.
        ApiHelper.getApiInterface().getOtpVerificationCall(String.valueOf(otpId), enteredOtp).enqueue(new ForgotPasswordVerifyOtpCallback(this));

    }


    /**
     * Keeps countries whose name contains the query, ignoring case, so an empty query keeps them
     * all; for example ind keeps India and Indonesia.
     */
    public void filterCountries(String query) {
        List<Country2> filterCountryList = new ArrayList<>();
        for (Country2 name : countryList) {
            if (name.getCountryName().toLowerCase().contains(query.toLowerCase())) {
                filterCountryList.add(name);
            }
        }
        countryListAdapter.setCountries(filterCountryList);
    }// end of filterCountries
}// end of forgot password activity
