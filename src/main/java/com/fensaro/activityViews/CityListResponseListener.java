/*
 * Handles the city search reply: status 0 means success, and the JSON body is parsed with Gson
 * into a CityListModel whose data replaces the shared city list behind a newly built adapter. What
 * stays on screen depends on searchText when the reply arrives, which the search box watcher keeps
 * current.
 */
package com.fensaro.activityViews;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.model.CityListModel;

import app.attendance.model.CityListAdapter;

import org.json.JSONObject;

class CityListResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final CitySelectActivity activity;

    CityListResponseListener(CitySelectActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e(activity.TAG, "callWebServiceFetchCityListing : onResponse: >> " + response.toString());
        int status = response.optInt("status");
        if (status == 0) {
            activity.progressBar.setVisibility(View.GONE);
            com.google.gson.Gson parser = new com.google.gson.Gson();
            activity.cityListModel = parser.fromJson(response.toString(), CityListModel.class);
            activity.cityList.clear();
            activity.cityList.addAll(activity.cityListModel.getData());
            activity.cityAdapter = new CityListAdapter(activity, activity.cityList);
            activity.cityListView.setAdapter(activity.cityAdapter);
            // If the search box was emptied while the request was in flight, the results just
            // loaded are dropped, the list is cleared again and a no-data toast is shown.
            if (activity.searchText.equals("") || activity.searchText.length() == 0) {
                activity.cityList.clear();
                activity. cityAdapter = new CityListAdapter(activity, activity. cityList);
                activity. cityListView.setAdapter(activity. cityAdapter);
                Toast.makeText(activity.context, "No data found.", Toast.LENGTH_SHORT).show();
            } else if (activity.cityList.size() == 0) {
                Toast.makeText(activity.context, "No data found.", Toast.LENGTH_SHORT).show();

            }
        } else {

            activity.progressBar.setVisibility(View.GONE);
            // For a non-zero status the server's msg is toasted only while the search box holds
            // text; with an empty box nothing is shown.
            if (activity.searchText.equals("") || activity.searchText.length() == 0) {

            } else {
                Toast.makeText(activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
