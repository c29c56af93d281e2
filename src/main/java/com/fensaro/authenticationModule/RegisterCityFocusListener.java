/*
 * Opens CitySelectActivity as soon as the city field gains focus, passing the selected country's
 * ID.
 */
package com.fensaro.authenticationModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activityViews.CitySelectActivity;

class RegisterCityFocusListener implements View.OnFocusChangeListener {
    final AuthenticationRegisterUserActivity activity;

    RegisterCityFocusListener(AuthenticationRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
            Intent intent = new Intent(activity.context, CitySelectActivity.class);
            // This reads selectedCountry with no null check, so a country must be chosen before
            // the field can take focus.
            intent.putExtra("countryId", activity.selectedCountry.getCountryId());
            // The result comes back to the activity's onActivityResult with request code 1, the
            // same code the click listener uses.
            activity.startActivityForResult(intent, 1);
        }
    }
}
