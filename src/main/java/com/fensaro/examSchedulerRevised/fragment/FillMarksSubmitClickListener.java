/*
 * Sends taps on the submit button to the fragment's onViewClicked with the tapped view. The
 * debouncing base class ignores repeat clicks that arrive before its posted reset, so a quick
 * double tap gives one call.
 */
package com.fensaro.examSchedulerRevised.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FillMarksSubmitClickListener extends DebouncingOnClickListener {
   final ExamSchedulerFillMarksFragment_ViewBinding binding;
   final ExamSchedulerFillMarksFragment fragment;

   FillMarksSubmitClickListener(ExamSchedulerFillMarksFragment_ViewBinding binding, ExamSchedulerFillMarksFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onViewClicked(view);
   }
}
