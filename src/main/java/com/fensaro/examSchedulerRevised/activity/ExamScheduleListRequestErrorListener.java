package com.fensaro.examSchedulerRevised.activity;

class ExamScheduleListRequestErrorListener implements com.android.volley.Response.ErrorListener {
    final ExamScheduleListActivity activity;

    ExamScheduleListRequestErrorListener(ExamScheduleListActivity this$0) {
        this.activity = this$0;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
