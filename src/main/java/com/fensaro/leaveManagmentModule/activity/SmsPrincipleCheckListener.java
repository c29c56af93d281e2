package com.fensaro.leaveManagmentModule.activity;

import android.widget.CompoundButton;

class SmsPrincipleCheckListener implements CompoundButton.OnCheckedChangeListener {
  final FacultyRemarkDilogClass remarkDialog;

  SmsPrincipleCheckListener(FacultyRemarkDilogClass remarkDialog) {
    this.remarkDialog = remarkDialog;
  }

  /**
   * Reads the checkbox itself rather than the isChecked argument. Checked gives extraFlag 1 and unchecked
   * gives 0.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    if (remarkDialog.cbSMSPrinciple.isChecked()) {
      remarkDialog.extraFlag = 1;
    } else {
      remarkDialog.extraFlag = 0;
    }
  }
}
