/*
 * Handles the country-list reply on the forgot-password screen, sharing state with
 * AuthenticationForgotPasswordActivity through its package-visible fields. A status-0 reply is
 * turned back into JSON, handed to DatabaseUtils and read back as the country list. That list
 * fills the adapter and preselects the first country. otpSent works as a one-shot request flag: if
 * it was set before the reply, the country bottom sheet opens once the list is in. The flag is
 * cleared on every outcome except a null response.
 */
package com.fensaro.authenticationModule;

import com.fensaro.model.AuthenticationCountryListModel;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.google.gson.Gson;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgotPasswordCountryCallback implements Callback<AuthenticationCountryListModel> {
    final AuthenticationForgotPasswordActivity activity;

    ForgotPasswordCountryCallback(AuthenticationForgotPasswordActivity forgotPasswordActivity) {
        super();
        activity = forgotPasswordActivity;
    }

    /**
     * A failure clears otpSent, so a later successful load does not open the sheet unasked.
     */
    public void onFailure(Call<AuthenticationCountryListModel> call, Throwable throwable) {
        activity.otpSent = false;
        activity.dismissProgress();
        AppUtils.logError(throwable);
    }

    public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
        // Dismissing first means the progress indicator also goes away when a null response
        // returns early.
        activity.dismissProgress();
        if(response == null) {
            return;
        }

        // The body is kept on the activity even when it is null or has a non-zero status. Only
        // status 0 counts as success.
        activity.countryListModel = response.body();
        if(activity.countryListModel != null && activity.countryListModel.getStatus() == 0) {
            try {
                // The model is serialised with Gson and parsed into a JSONObject for
                // storeInstituteData. A JSONException skips the list update and the sheet, but
                // otpSent is still cleared below.
                JSONObject countryJson = new JSONObject(new Gson().toJson(activity.countryListModel));
                new DatabaseUtils().storeInstituteData(countryJson);
                // The shown list is what getAllItems reads back, not the reply itself.
                activity.countryList = new DatabaseUtils().getAllItems();
                activity.countryListAdapter.setCountries(activity.countryList);
                // The first country is preselected. For example, a dial code of 91 sets the code
                // field to "+91 ", trailing space included.
                if(activity.countryList.size() > 0) {
                    activity.selectedCountry = activity.countryList.get(0);
                    activity.edtCountry.getEditText().setText(activity.countryList.get(0).getName());
                    activity.edtMobileNumberCountryCode.getEditText().setText("+" + (activity.countryList.get(0).getDialCode()) + " ");
                }
                else {
                    AppUtils.showMessage(activity.getResources().getString(R.string.no_data_available));
                }

                if(activity.otpSent) {
                    activity.showCountryBottomSheet();
                }
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            AppUtils.showMessage(activity.getResources().getString(R.string.no_data_available));
        }

        activity.otpSent = false;
    }
}
