package com.fensaro.examSchedulerRevised.activity;

class ExamScheduleDetailsRequestErrorListener implements com.android.volley.Response.ErrorListener {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsRequestErrorListener(ExamScheduleDetailsListActivity this$0) {
        this.activity = this$0;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
