/*
 * Volley error callback for the QR user lookup; it only prints the stack trace, so the user sees
 * no message when the request fails.
 */
package com.fensaro.userDirectoryModule.activity;

class QrSearchErrorListener implements com.android.volley.Response.ErrorListener {
    final CustomViewFinderScannerActivity activity;

    QrSearchErrorListener(CustomViewFinderScannerActivity customViewFinderScannerActivity) {
        this.activity = customViewFinderScannerActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
