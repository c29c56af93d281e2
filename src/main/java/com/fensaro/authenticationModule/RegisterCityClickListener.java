/*
 * Opens CitySelectActivity for the chosen country when the city field is clicked, after hiding the
 * keyboard.
 */
package com.fensaro.authenticationModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activityViews.CitySelectActivity;

class RegisterCityClickListener implements View.OnClickListener {
    final AuthenticationRegisterUserActivity activity;

    RegisterCityClickListener(AuthenticationRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        Intent intent = new Intent(activity.context, CitySelectActivity.class);
        // selectedCountry must already be set, because its ID is read here with no null check.
        intent.putExtra("countryId", activity.selectedCountry.getCountryId());
        // The chosen city comes back through the activity's onActivityResult with request code 1.
        activity.startActivityForResult(intent, 1);
    }
}
