/*
 * Handles a Volley JSON response for the exam schedule list: it hides the bottom sheet, stops the
 * loading indicator, and on success parses the body with Gson into examListModel and merges its
 * data into examList before rebuilding the RecyclerView. pageReset picks the mode: 1 appends to
 * the current list, and any other value replaces it.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.model.ExamScheduleExamListModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;

import org.json.JSONObject;

class ScheduleExamListResponseListener implements Listener<JSONObject> {

  final ExamScheduleListActivity activity;

  ScheduleExamListResponseListener(ExamScheduleListActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(JSONObject response) {
    Log.d(activity.TAG, "callWebserviceExamScheduleExamList : onResponse: >> " + response.toString());

    // The overlay background is reset to transparent only when the sheet was not already hidden.
    if (activity.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
      activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
    }

    // optInt returns 0 when status is absent or not a number, so such a response takes this
    // success path.
    if (response.optInt("status") == 0) {
      // Stops the progress dialog when swipeRefresh.isRefreshing() is false, and stops the refresh spinner
      // otherwise.
      if (!activity.swipeRefresh.isRefreshing())
        activity.dismissProgress();
      else
        activity.swipeRefresh.setRefreshing(false);

      Gson jsonParser = new Gson();
      activity.examListModel = jsonParser.fromJson(response.toString(), ExamScheduleExamListModel.class);

      if (activity.examListModel.getData() == null || activity.examListModel.getData().isEmpty()) {
        // With pageReset 1 an empty page only hides the no-data text, keeping earlier items and
        // showing no toast.
        if (activity.pageReset == 1)
          activity.txtNoDataAvailable.setVisibility(View.GONE);
        else {
          activity.txtNoDataAvailable.setVisibility(View.VISIBLE);
          Toast.makeText(activity.context, activity.getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT)
              .show();
        }
      } else {
        activity.txtNoDataAvailable.setVisibility(View.GONE);
        // Example: 10 items are shown and 10 arrive; pageReset 1 leaves 20, while pageReset 0
        // leaves 10.
        if (activity.pageReset != 1)
          activity.examList.clear();
        activity.examList.addAll(activity.examListModel.getData());
        activity.setupRecyclerView();
      }
    } else {
      if (!activity.swipeRefresh.isRefreshing())
        activity.dismissProgress();
      else
        activity.swipeRefresh.setRefreshing(false);
      Toast.makeText(activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
  }
}
