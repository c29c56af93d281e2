/*
 * Handles the reply to saving marks. The progress indicator is dismissed on every reply. Only a
 * status of 0 shows the server message and closes the host activity.
 */
package com.fensaro.examSchedulerRevised.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class FillMarksResponseListener implements Response.Listener<JSONObject> {
   final ExamSchedulerFillMarksFragment fragment;

   FillMarksResponseListener(ExamSchedulerFillMarksFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(JSONObject response) {
      Log.i(ExamSchedulerFillMarksFragment.TAG, "onResponse: >> " + response.toString());
      this.fragment.dismissProgress();
      // has() is needed because optInt returns 0 for a missing key, so a reply without a status
      // would otherwise be taken as success.
      if (response.has("status") && response.optInt("status") == 0) {
         Toast.makeText(this.fragment.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
         this.fragment.getActivity().finish();
      }

   }
}
