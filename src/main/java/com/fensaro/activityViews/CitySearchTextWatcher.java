/*
 * Drives the city search from the search box: on each text change it empties the shared city list,
 * rebinds a fresh adapter, stores the text in searchText and calls searchCity with it.
 * afterTextChanged repeats the clearing and stores the same text, but starts no second search, so
 * one keystroke leads to one request.
 */
package com.fensaro.activityViews;

import android.text.Editable;
import android.text.TextWatcher;

import app.attendance.model.CityListAdapter;

class CitySearchTextWatcher implements TextWatcher {
    final CitySelectActivity activity;

    CitySearchTextWatcher(CitySelectActivity act) {
        activity = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation needed
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity. cityList.clear();
        activity. cityAdapter = new CityListAdapter(activity, activity. cityList);
        activity. cityListView.setAdapter(activity. cityAdapter);
        activity. searchText = s.toString();
        activity. searchCity(activity. searchText);
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity. cityList.clear();
        activity. cityAdapter = new CityListAdapter(activity, activity. cityList);
        activity. cityListView.setAdapter(activity. cityAdapter);
        activity. searchText = s.toString();
    }
}
