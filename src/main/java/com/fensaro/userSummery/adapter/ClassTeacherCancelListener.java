/*
 * Closes the dialog when its button is pressed and does nothing else.
 */
package com.fensaro.userSummery.adapter;

import android.content.DialogInterface;

class ClassTeacherCancelListener implements DialogInterface.OnClickListener {
  ClassTeacherCancelListener(CustomUserDetailsClassTeacherAdapter adapter) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
