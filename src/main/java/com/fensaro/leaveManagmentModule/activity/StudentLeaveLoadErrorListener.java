/*
 * On a failed request it hides only the activity's main progress and logs the error, leaving the
 * swipe refresh and the load-more bar as they were.
 */
package com.fensaro.leaveManagmentModule.activity;

class StudentLeaveLoadErrorListener implements com.android.volley.Response.ErrorListener {
    StudentLeaveLoadErrorListener(StudentMyLeaveActivity studentMyLeaveActivity) {
        this.activity = studentMyLeaveActivity;
    }

    final StudentMyLeaveActivity activity;

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.setProgressVisible(false);
        android.util.Log.e("MyLeaveActivity", "Error" + volleyError.getMessage());
    }
}
