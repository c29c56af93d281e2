/*
 * On a failed class-list request, prints the error and hides the owner's progress dialog, leaving
 * the list as it was.
 */
package com.fensaro.fragment;

class ClassListingErrorListener implements com.android.volley.Response.ErrorListener {

    final ClassListingFragment2 owner;

    ClassListingErrorListener(ClassListingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
        owner.dismissProgress();
    }
}
