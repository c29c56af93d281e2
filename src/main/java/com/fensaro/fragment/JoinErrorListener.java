/*
 * On a failed join request, only the owner's progress dialog is hidden; no message is shown.
 */
package com.fensaro.fragment;

class JoinErrorListener implements com.android.volley.Response.ErrorListener {

    final ClassListingFragment2 owner;

    JoinErrorListener(ClassListingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.dismissProgress();

    }
}
