/*
 * Volley error callback for member-list requests that closes the blocking progress dialog. Without
 * it the non-cancelable dialog would stay on screen after a failed request.
 */
package com.fensaro.discussionModule;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DismissOnErrorListener implements Response.ErrorListener {
   final MemberListActivity activity;
   final ProgressDialog dialog;
   
   DismissOnErrorListener(MemberListActivity activity, ProgressDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.dialog.dismiss();
   }
}
