package com.fensaro.calenderModule;

import android.view.View;

import com.fensaro.calenderModule.adapter.AttendanceChartAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the attendance percentages of the chosen range: one chart per class and subject in "info",
 * narrowed to the selected class (and subject). Status 0 also keeps the answer as the class info,
 * which later subject answers filter instead of asking again.
 */
class AttendanceResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final AttendenceView view;

    AttendanceResponseListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (view.progressDialog != null)
            view.progressDialog.cancel();
        if (response != null && response.optInt("status") == 0) {
            view.setClassInfo(response);
            JSONArray charts = response.optJSONArray("info");
            if (charts == null)
                charts = new JSONArray();
            if (view.graphAdapter == null) {
                view.graphAdapter = new AttendanceChartAdapter(view, charts);
                view.attendanceGraph.setAdapter(view.graphAdapter);
            } else {
                view.graphAdapter.setData(charts);
            }
            String filterText = "" + view.classSpinner.getTag();
            if (view.subjectField.getTag() != null && !((String) view.subjectField.getTag()).equalsIgnoreCase(""))
                filterText += "," + view.subjectField.getTag();
            view.graphAdapter.getFilter().filter(filterText.trim());
            view.noDataView.setVisibility(charts.length() > 0 ? View.GONE : View.VISIBLE);
        } else {
            view.noDataView.setVisibility(View.VISIBLE);
        }
    }
}
