package com.fensaro.calenderModule;

/**
 * A failed request for the month's attendance only closes the attendance view's progress dialog.
 */
class AttendanceFailListener implements com.android.volley.Response.ErrorListener {
    final AttendenceView view;

    AttendanceFailListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (view.progressDialog != null)
            view.progressDialog.cancel();
    }
}
