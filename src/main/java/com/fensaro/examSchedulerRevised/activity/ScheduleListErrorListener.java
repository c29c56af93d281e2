/*
 * Volley error callback for the exam schedule list that ends whichever loading indicator is active
 * and prints the stack trace, with no message shown to the user.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ScheduleListErrorListener implements ErrorListener {

  final ExamScheduleListActivity activity;

  ScheduleListErrorListener(ExamScheduleListActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError error) {
    if (!activity.swipeRefresh.isRefreshing())
      activity.dismissProgress();
    else
      activity.swipeRefresh.setRefreshing(false);
    error.printStackTrace();
  }
}
