/*
 * Closes the subject-teacher call dialog when its Cancel button is pressed, with no other effect.
 */
package com.fensaro.userSummery.adapter;

import android.content.DialogInterface;

class SubjectTeacherCancelListener implements DialogInterface.OnClickListener {
  SubjectTeacherCancelListener(CustomUserDetailsSubjectTeacherAdapter adapter) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
