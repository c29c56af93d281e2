package com.fensaro.examSchedulerRevised.activity;

class ExamScheduleDetailsRequestErrorListener implements e.a.a.s.a_2 {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsRequestErrorListener(ExamScheduleDetailsListActivity this$0) {
        this.activity = this$0;
    }

    public void a(e.a.a.x error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
