/*
 * Sends the chosen country back to the caller as RESULT_OK with its country code, id and short
 * code as extras, then finishes the country picker.
 */
package com.fensaro.activityViews;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensaro.Utils.AppUtils;

class CountryItemClickListener implements AdapterView.OnItemClickListener {
    final CountrySelectActivity activity;
    CountryItemClickListener(CountrySelectActivity act) {
        activity = act;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppUtils.onItemSelected();
        Intent intent = new Intent();
        // position indexes countryRecords, the records read from the database, not the JSON array
        // the adapter displays, so both must list countries in the same order.
        intent.putExtra("country_code", activity.countryRecords.get(position).getCountryCode());
        intent.putExtra("country_id", activity.countryRecords.get(position).getCountryId());
        intent.putExtra("shortcode", activity.countryRecords.get(position).getShortCode());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
