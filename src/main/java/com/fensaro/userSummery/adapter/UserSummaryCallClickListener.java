/*
 * Passes a tap on a call control to the user-summary adapter's showCallDialog, along with the
 * mobile number captured when the listener was built.
 */
package com.fensaro.userSummery.adapter;

import android.view.View;

class UserSummaryCallClickListener implements View.OnClickListener {
  final CustomUserDetailsInUserSummerAdapter adapter;
  final String mobileNumber;

  UserSummaryCallClickListener(CustomUserDetailsInUserSummerAdapter adapter, String mobileNumber) {
    this.adapter = adapter;
    this.mobileNumber = mobileNumber;
  }

  @Override
  public void onClick(View view) {
    adapter.showCallDialog(this.mobileNumber);
  }
}
