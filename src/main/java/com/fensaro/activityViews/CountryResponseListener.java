/*
 * Handles the country reply as a raw string: it dismisses the progress dialog, parses the JSON
 * and, on status 0, stores the reply through DatabaseUtils. It then reloads countryRecords from
 * the database and binds a new adapter over the reply's countries array.
 */
package com.fensaro.activityViews;

import app.attendance.model.CountryListAdapter;

import com.fensaro.Utils.DatabaseUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CountryResponseListener implements com.android.volley.Response.Listener<String> {
    final CountrySelectActivity activity;

    CountryResponseListener(CountrySelectActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(String response) {

        if (activity. progressDialog.isShowing()) {//stop progress dialog
            activity. progressDialog.dismiss();
        }

        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optInt("status") == 0) {
                    new DatabaseUtils().storeInstituteData(jsonObject);

                } else {
                    // Any other status leaves the list and the stored records that its rows
                    // line up with as they are.
                    return;
                }

                // Records are read back after storing, so item clicks resolve against the data
                // just saved.
                activity. countryRecords = new DatabaseUtils().getAllItems();

                JSONArray countryArray = jsonObject.getJSONArray("countries");
                activity. countryListAdapter = new CountryListAdapter(activity, countryArray, true);
                activity. listView.setAdapter(activity. countryListAdapter);
            } catch (JSONException e) {
                // A malformed body or a missing countries array ends here with the dialog already
                // gone and the previous adapter still bound.
                e.printStackTrace();
            }
        }
    }
}
