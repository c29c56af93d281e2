/*
 * Handles the reply to the login screen's country-list request. On status 0, the reply is stored
 * through DatabaseUtils and the stored items are read back into the activity's countries list and
 * adapter. The first country is preselected, and the sheet opens if a tap was waiting for data.
 * The flag isCountryListLoading is set to true by the click handler before fetchCountries. That
 * flag decides whether the sheet opens here, and both the failure path and the end of a reply with
 * a body clear it.
 */
package com.fensaro.authenticationModule;

import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.model.AuthenticationCountryListModel;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CountryListCallback implements Callback<AuthenticationCountryListModel> {
    final AuthenticationLoginActivity activity;

    CountryListCallback(AuthenticationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
        activity.dismissProgress();
        activity.isCountryListLoading = false;
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
        activity.dismissProgress();
        if (response == null || response.body() == null) {
            return;
        }

        activity.countryListModel = response.body();

        if (activity.countryListModel.getStatus() == 0) {
            try {
                // Gson turns the model into a JSON string, which is parsed again because
                // storeInstituteData takes a JSONObject.
                JSONObject jsonObject = new JSONObject(new com.google.gson.Gson().toJson(activity.countryListModel));
                new DatabaseUtils().storeInstituteData(jsonObject);
                Log.d(AuthenticationLoginActivity.TAG, "onResponse- getCLSize: == " + new DatabaseUtils().getAllItems().size());

                // The list is read back from the database rather than taken from the reply, so the
                // adapter shows exactly what was stored.
                activity.countries = new DatabaseUtils().getAllItems();

                activity.countryListAdapter.setCountries(activity.countries);

                //set default country
                if (activity.countries.size() > 0) {
                    activity.selectedCountry = activity.countries.get(0);
                    activity.edtCountry.getEditText().setText(activity.countries.get(0).getCountryName());
                    // The phone code is shown with a plus sign and a trailing space, so code 91
                    // becomes "+91 ".
                    activity.edtMobileNumberCountryCode.getEditText().setText("+" + activity.countries.get(0).getPhoneCode() + " ");
                } else {
                    AppUtils.showMessage(activity.getResources().getString(R.string.no_data_available));
                }

                // This flag is true only when the user tapped the country field while the database
                // was empty, so the sheet opens once the data arrives.
                if (activity.isCountryListLoading) {
                    activity.showCountrySheet();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showMessage(activity.getResources().getString(R.string.no_data_available));
        }

        activity.isCountryListLoading = false;
    }
}
