/*
 * Starts a phone call to the captured number when the dialog's confirming button is pressed. It
 * launches the call through the adapter's context and then closes the dialog.
 */
package com.fensaro.userSummery.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UserSummaryCallDialogListener implements DialogInterface.OnClickListener {
  final CustomUserDetailsInUserSummerAdapter adapter;
  final String mobileNo;

  UserSummaryCallDialogListener(CustomUserDetailsInUserSummerAdapter adapter, String mobileNo) {
    this.adapter = adapter;
    this.mobileNo = mobileNo;
  }

  @Override
  @SuppressLint("MissingPermission")
  public void onClick(DialogInterface dialog, int which) {
    // The call is dialled without a confirmation screen; lint's permission check is suppressed on
    // this method.
    Intent intent = new Intent("android.intent.action.CALL");
    intent.setData(Uri.parse("tel:" + mobileNo));
    Context context = adapter.context;
    context.startActivity(intent);
    dialog.dismiss();
  }
}
