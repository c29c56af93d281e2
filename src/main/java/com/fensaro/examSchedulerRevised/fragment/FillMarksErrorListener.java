package com.fensaro.examSchedulerRevised.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FillMarksErrorListener implements Response.ErrorListener {
   final ExamSchedulerFillMarksFragment fragment;

   FillMarksErrorListener(ExamSchedulerFillMarksFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * On error, the progress indicator is dismissed. The screen stays open and the user is told
    * that the marks were not saved.
    */
   @Override
   public void onErrorResponse(VolleyError error) {
      Log.d(ExamSchedulerFillMarksFragment.TAG, "Error" + error.getMessage());
      error.printStackTrace();
      this.fragment.dismissProgress();
      if (this.fragment.getActivity() != null) {
         Toast.makeText(this.fragment.getActivity(), "Marks could not be saved. Please try again.",
               Toast.LENGTH_LONG).show();
      }
   }
}
