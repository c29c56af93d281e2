package com.fensaro.authenticationModule;

import com.fensaro.authenticationModule.adapters.AuthenticationCountryListAdapter;

class CountrySelectedListener implements AuthenticationCountryListAdapter.OnCountrySelectedListener {
    final AuthenticationForgotPasswordActivity activity;

    CountrySelectedListener(AuthenticationForgotPasswordActivity companionActivity) {
        this.activity = companionActivity;
    }

    @Override
    public void onCountrySelected(int position, e.c.a.f_2 country) {
        this.activity.selectedCountry = country;
        this.activity.edtCountry.getEditText().setText(this.activity.selectedCountry.ag());
        this.activity.edtMobileNumberCountryCode.getEditText().setText("+" + this.activity.selectedCountry._f() + " ");
        // The sheet is only changed when its state reads 3. In any other state, selecting a
        // country leaves it as it is.
        if (this.activity.bottomSheetBehavior.b() == 3) {
            this.activity.bottomSheetBehavior.b(0);
            this.activity.bottomSheetBehavior.c(4);
        }
    }
}
