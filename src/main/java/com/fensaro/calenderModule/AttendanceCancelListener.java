package com.fensaro.calenderModule;

/**
 * A failed request for the subject list only closes the attendance view's progress dialog.
 */
class AttendanceCancelListener implements com.android.volley.Response.ErrorListener {
    final AttendenceView view;

    AttendanceCancelListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (view.progressDialog != null)
            view.progressDialog.cancel();
    }
}
