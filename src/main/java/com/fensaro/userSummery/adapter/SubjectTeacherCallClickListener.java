/*
 * Passes a tap on a subject teacher's call icon to the adapter's showCallDialog, along with the
 * number captured when the row was bound.
 */
package com.fensaro.userSummery.adapter;

import android.view.View;

class SubjectTeacherCallClickListener implements View.OnClickListener {
  final CustomUserDetailsSubjectTeacherAdapter adapter;
  final String mobileNumber;

  SubjectTeacherCallClickListener(CustomUserDetailsSubjectTeacherAdapter adapter, String mobileNumber) {
    this.adapter = adapter;
    this.mobileNumber = mobileNumber;
  }

  @Override
  public void onClick(View view) {
    adapter.showCallDialog(this.mobileNumber);
  }
}
