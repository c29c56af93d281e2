/*
 * Receives a country picked from the country list adapter. It stores the country on the
 * forgot-password activity as selectedCountry, then fills both the country field and the mobile
 * number prefix from it.
 */
package com.fensaro.authenticationModule;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fensaro.authenticationModule.adapters.AuthenticationCountryListAdapter;

import app.attendance.model.Country2;

class CountrySelectedListener implements AuthenticationCountryListAdapter.OnCountrySelectedListener {
    final AuthenticationForgotPasswordActivity activity;

    CountrySelectedListener(AuthenticationForgotPasswordActivity companionActivity) {
        this.activity = companionActivity;
    }

    @Override
    public void onCountrySelected(int position, Country2 country) {
        this.activity.selectedCountry = country;
        this.activity.edtCountry.getEditText().setText(this.activity.selectedCountry.getName());
        // The dial prefix gets a leading plus and a trailing space; a phone code of 91 shows as
        // "+91 " so the number typed after it stays separated.
        this.activity.edtMobileNumberCountryCode.getEditText().setText("+" + this.activity.selectedCountry.getPhoneCode() + " ");
        // The sheet is only changed when it is expanded. In any other state, selecting a
        // country leaves it as it is.
        if (this.activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // The peek height is set to zero before collapsing, so the collapsed sheet is fully
            // hidden rather than left showing a strip.
            this.activity.bottomSheetBehavior.setPeekHeight(0);
            this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
