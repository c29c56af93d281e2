/*
 * On a failed city request, hides the progress bar, empties the shared city list and binds a fresh
 * adapter over it so no earlier results stay visible, then logs the error message.
 */
package com.fensaro.activityViews;

import android.util.Log;
import android.view.View;

import app.attendance.model.CityListAdapter;

class CityListErrorListener implements com.android.volley.Response.ErrorListener {
    final CitySelectActivity activity;
    CityListErrorListener(CitySelectActivity act) {
        activity = act;
    }


    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        activity. cityList.clear();
        activity. cityAdapter = new CityListAdapter(activity, activity. cityList);
        activity. cityListView.setAdapter(activity. cityAdapter);
        Log.e(activity. TAG, "Error" + error.getMessage());
    }
}
