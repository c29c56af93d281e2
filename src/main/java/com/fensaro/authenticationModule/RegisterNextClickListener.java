/*
 * Shows the country bottom sheet directly when the database has stored countries. Otherwise it
 * starts fetchCountryList and sets countryListLoaded to true first.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;

class RegisterNextClickListener implements View.OnClickListener {
    final AuthenticationRegisterUserActivity activity;

    RegisterNextClickListener(AuthenticationRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        // The stored item count decides the path. Zero items means the list must be downloaded
        // before the sheet can show anything.
        if (new DatabaseUtils().getAllItems().size() > 0) {
            activity.countryListLoaded = false;
            activity.showBottomSheet();
        } else {
            activity.countryListLoaded = true;
            activity.fetchCountryList();
        }
    }
}
