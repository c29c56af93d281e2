package com.fensaro.leaveManagmentModule.activity;

class StudentLeaveLoadErrorListener implements e.a.a.s.a_2 {
    StudentLeaveLoadErrorListener(StudentMyLeaveActivity studentMyLeaveActivity) {
        this.activity = studentMyLeaveActivity;
    }

    final StudentMyLeaveActivity activity;

    @Override
    public void a(e.a.a.x volleyError) {
        // Only the main loader is stopped; the refresh and load-more indicators are left as they
        // are.
        activity.showProgress(false);
        android.util.Log.e("MyLeaveActivity", "Error" + volleyError.getMessage());
    }
}
