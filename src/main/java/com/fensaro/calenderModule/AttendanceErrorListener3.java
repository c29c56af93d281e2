package com.fensaro.calenderModule;

/**
 * A failed request for the attendance percentages only closes the attendance view's progress dialog.
 */
class AttendanceErrorListener3 implements com.android.volley.Response.ErrorListener {
    final AttendenceView view;

    AttendanceErrorListener3(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (view.progressDialog != null)
            view.progressDialog.cancel();
    }
}
