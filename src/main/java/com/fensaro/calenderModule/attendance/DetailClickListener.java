/*
 * Opens AttendanceAnalysisDetailActivity for one list item, sending the item as a JSON string in
 * the Detail extra and the adapter's instituteId and instituteUserId values under the startDate
 * and endDate extras, which the detail screen passes on as its from and to dates.
 */
package com.fensaro.calenderModule.attendance;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

class DetailClickListener implements View.OnClickListener {
    final AttendanceAnalysisAdapter adapter;
    final JSONObject item;

    DetailClickListener(AttendanceAnalysisAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AttendanceAnalysisDetailActivity.class);
        intent.putExtra("Detail", item.toString());
        intent.putExtra("startDate", adapter.instituteId);
        intent.putExtra("endDate", adapter.instituteUserId);
        adapter.context.startActivity(intent);
    }
}
