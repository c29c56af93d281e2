/*
 * Applies a country picked in the list adapter to the register screen. It stores the choice,
 * writes its name and "+dialcode " into the two fields, and closes the sheet if it is open.
 */
package com.fensaro.authenticationModule;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fensaro.authenticationModule.adapters.AuthenticationCountryListAdapter;
import app.attendance.model.Country2;

class RegisterCountrySelectListener implements AuthenticationCountryListAdapter.OnCountrySelectedListener {
    final AuthenticationRegisterUserActivity activity;

    RegisterCountrySelectListener(AuthenticationRegisterUserActivity registerUserActivity) {
        super();
        activity = registerUserActivity;
    }

    @Override
    public void onCountrySelected(int position, Country2 country) {
        activity.selectedCountry = country;
        activity.edtCountry.getEditText().setText(activity.selectedCountry.getName());
        activity.edtMobileNumberCountryCode.getEditText().setText("+" + (activity.selectedCountry.getDialCode()) + " ");
        // Only an expanded sheet is closed. A peek height of 0 keeps the collapsed sheet fully off
        // screen. RegisterUserBottomSheetCallback then hides the blur and shows the page again.
        if(activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            activity.bottomSheetBehavior.setPeekHeight(0);
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
