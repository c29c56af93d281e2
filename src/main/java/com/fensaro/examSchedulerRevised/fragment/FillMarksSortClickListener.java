/*
 * Sends taps on the sort label to the fragment's onViewClicked with the tapped view. The Butter
 * Knife base class drops further clicks posted before its next-frame reset.
 */
package com.fensaro.examSchedulerRevised.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FillMarksSortClickListener extends DebouncingOnClickListener {
   final ExamSchedulerFillMarksFragment_ViewBinding binding;
   final ExamSchedulerFillMarksFragment fragment;

   FillMarksSortClickListener(ExamSchedulerFillMarksFragment_ViewBinding binding, ExamSchedulerFillMarksFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onViewClicked(view);
   }
}
