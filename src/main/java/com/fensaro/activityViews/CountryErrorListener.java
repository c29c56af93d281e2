/*
 * On a failed country request, dismisses the progress dialog if it is still showing and prints the
 * error's stack trace; the list is left as it was.
 */
package com.fensaro.activityViews;

class CountryErrorListener implements com.android.volley.Response.ErrorListener {
    final CountrySelectActivity activity;

    CountryErrorListener(CountrySelectActivity act) {
        activity = act;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (activity. progressDialog.isShowing()) {//stop progress dialog
              activity. progressDialog.dismiss();
        }
        error.printStackTrace();
    }
}
