/*
 * Applies a country picked in the adapter's list to the login form. It stores the country as
 * selectedCountry, fills the name and "+code " fields, and closes the sheet.
 */
package com.fensaro.authenticationModule;

import app.attendance.model.Country2;
import com.fensaro.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class CountrySelectionListener implements AuthenticationCountryListAdapter.OnCountrySelectedListener {
    final AuthenticationLoginActivity activity;

    CountrySelectionListener(AuthenticationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected(int position, Country2 selectedCountry) {
        activity.selectedCountry = selectedCountry;
        activity.edtCountry.getEditText().setText(activity.selectedCountry.getCountryName());
        activity.edtMobileNumberCountryCode.getEditText().setText("+" + activity.selectedCountry.getPhoneCode() + " ");
        // Only an expanded sheet is closed. The peek height is set to zero before collapsing so
        // the collapsed sheet leaves no visible strip.
        if (activity.countryListSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            activity.countryListSheetBehavior.setPeekHeight(0);
            activity.countryListSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
