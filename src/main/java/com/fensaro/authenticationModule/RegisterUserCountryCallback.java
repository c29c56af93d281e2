/*
 * Handles the country-list reply on the register screen. It turns the reply back into a JSONObject
 * through Gson and hands it to DatabaseUtils. The stored items are read back into the adapter and
 * the first country is preselected, with its name saved under the SelectedResponse preference.
 * countryListLoaded works as a one-shot request flag: if it was set before the reply, the bottom
 * sheet opens once the list is in. The flag is cleared on every outcome except a null response.
 */
package com.fensaro.authenticationModule;

import com.fensaro.model.AuthenticationCountryListModel;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.google.gson.Gson;
import app.storage.prefs.PrefsHelper;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterUserCountryCallback implements Callback<AuthenticationCountryListModel> {
    final AuthenticationRegisterUserActivity activity;

    RegisterUserCountryCallback(AuthenticationRegisterUserActivity registerUserActivity) {
        super();
        activity = registerUserActivity;
    }

    public void onFailure(Call<AuthenticationCountryListModel> call, Throwable throwable) {
        activity.dismissProgress();
        activity.countryListLoaded = false;
        AppUtils.logError(throwable);
    }

    public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
        activity.dismissProgress();
        if(response == null) {
            return;
        }

        activity.countryListModel = response.body();
        // An empty body clears the flag without any message, unlike a non-zero status.
        if(activity.countryListModel == null) {
            activity.countryListLoaded = false;
            return;
        }
        if(activity.countryListModel.getStatus() == 0) {
            try {
                // A JSONException here skips the list update and the sheet, but the flag is still
                // cleared below.
                JSONObject countryJson = new JSONObject(new Gson().toJson(activity.countryListModel));
                new DatabaseUtils().storeInstituteData(countryJson);
                activity.countryList = new DatabaseUtils().getAllItems();
                activity.countryListAdapter.setCountries(activity.countryList);
                if(activity.countryList.size() > 0) {
                    activity.selectedCountry = activity.countryList.get(0);
                    activity.edtCountry.getEditText().setText(activity.countryList.get(0).getName());
                    activity.edtMobileNumberCountryCode.getEditText().setText("+" + (activity.countryList.get(0).getDialCode()) + " ");
                    // Only the preselected country's name is saved, not its id.
                    PrefsHelper.putString("SelectedResponse", activity.selectedCountry.getName());
                    PrefsHelper.save();
                }
                else {
                    AppUtils.showMessage(activity.getResources().getString(R.string.no_data_available));
                }

                if(activity.countryListLoaded) {
                    activity.showBottomSheet();
                }
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            AppUtils.showMessage(activity.getResources().getString(R.string.no_data_available));
        }

        activity.countryListLoaded = false;
    }
}
