package com.fensaro.examSchedulerRevised.fragment;

import android.util.Log;

import e.a.a.s;
import e.a.a.x;

class FillMarksErrorListener implements s.a_2 {
   final ExamSchedulerFillMarksFragment fragment;

   FillMarksErrorListener(ExamSchedulerFillMarksFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * On error, only the progress indicator is dismissed. The screen stays open and nothing is
    * shown to the user.
    */
   @Override
   public void a(x error) {
      Log.d(ExamSchedulerFillMarksFragment.TAG, "Error" + error.getMessage());
      error.printStackTrace();
      this.fragment.dismissProgress();
   }
}
