/*
 * Returns the tapped city to the caller: it hides the keyboard, puts the city name and id into a
 * result Intent, sets RESULT_OK and finishes the city picker.
 */
package com.fensaro.activityViews;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensaro.Utils.AppUtils;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CitySelectActivity activity;

    CityItemClickListener(CitySelectActivity act) {
        activity = act;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.hideKeyboard(activity.activity);
        Intent intent = new Intent();
        intent.putExtra("city_name", activity. cityList.get(position).getName());
        // The id goes out as a String through String.valueOf, so a receiver must read "city_id" as
        // a string; position indexes cityList, which has to match what the adapter shows.
        intent.putExtra("city_id", String.valueOf(activity.cityList.get(position).getId()));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
