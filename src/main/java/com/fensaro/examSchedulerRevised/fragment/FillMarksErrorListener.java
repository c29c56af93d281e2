package com.fensaro.examSchedulerRevised.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FillMarksErrorListener implements Response.ErrorListener {
   final ExamSchedulerFillMarksFragment fragment;

   FillMarksErrorListener(ExamSchedulerFillMarksFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * On error, only the progress indicator is dismissed. The screen stays open and nothing is
    * shown to the user.
    */
   @Override
   public void onErrorResponse(VolleyError error) {
      Log.d(ExamSchedulerFillMarksFragment.TAG, "Error" + error.getMessage());
      error.printStackTrace();
      this.fragment.dismissProgress();
   }
}
