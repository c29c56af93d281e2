/*
 * Passes a tap on the class-teacher call control to the adapter's showCallDialog, along with the
 * mobile number captured when the listener was built.
 */
package com.fensaro.userSummery.adapter;

import android.view.View;

class ClassTeacherCallClickListener implements View.OnClickListener {
  final CustomUserDetailsClassTeacherAdapter adapter;
  final String mobileNumber;

  ClassTeacherCallClickListener(CustomUserDetailsClassTeacherAdapter adapter, String mobileNumber) {
    this.adapter = adapter;
    this.mobileNumber = mobileNumber;
  }

  @Override
  public void onClick(View view) {
    adapter.showCallDialog(this.mobileNumber);
  }
}
