/*
 * Opens the country sheet at once if the database already holds countries. Otherwise it fetches
 * the list and marks the fetch as waiting to show the sheet.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;

class LoginClickListener2 implements View.OnClickListener {
    final AuthenticationLoginActivity activity;

    LoginClickListener2(AuthenticationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        if (new DatabaseUtils().getAllItems().size() > 0) {
            activity.isCountryListLoading = false;
            activity.showCountrySheet();
        } else {
            // Setting the flag tells CountryListCallback to open the sheet once the download
            // finishes.
            activity.isCountryListLoading = true;
            activity.fetchCountries();
        }
    }
}
