/*
 * Volley error callback for the class-list request: prints the error's stack trace and dismisses
 * the fragment's progress indicator, changing nothing else.
 */
package com.fensaro.fragment;

class ClassRoomsListErrorListener implements com.android.volley.Response.ErrorListener {

  final ClassListingFragment fragment;

  ClassRoomsListErrorListener(ClassListingFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onErrorResponse(com.android.volley.VolleyError error) {
    error.printStackTrace();
    fragment.dismissProgress();
  }
}
