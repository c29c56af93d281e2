/*
 * Volley error handler that cancels the view's progress dialog when a request fails, and does
 * nothing if no dialog exists.
 */
package com.fensaro.calenderModule;

class AttendenceCancelCallback implements com.android.volley.Response.ErrorListener {
    final AttendenceView view;

    AttendenceCancelCallback(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (view.progressDialog != null)
            view.progressDialog.cancel();
    }
}
