/*
 * Debounced click listener that calls FacultyRemarkDilogClass.onViewClicked with no argument, so
 * the handler gets no view. Rapid repeat taps are filtered out by the base class.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemarkClickListener extends DebouncingOnClickListener {
  final FacultyRemarkDilogClass_ViewBinding binding;
  final FacultyRemarkDilogClass remarkDialog;

  RemarkClickListener(FacultyRemarkDilogClass_ViewBinding binding, FacultyRemarkDilogClass remarkDialog) {
    this.binding = binding;
    this.remarkDialog = remarkDialog;
  }

  @Override
  public void doClick(View view) {
    remarkDialog.onViewClicked();
  }
}
