/*
 * Clears the remark date and reopens the date picker, so the date is chosen again through the
 * picker.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class ClearRemarkDateListener implements View.OnClickListener {
   final AddUserRemarksFacultyAdminActivity activity;

   ClearRemarkDateListener(AddUserRemarksFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The keyboard is hidden before the picker opens so it does not stay up over the dialog.
      AppUtils.hideKeyboard(this.activity.activity);
      this.activity.edtRemarkDate.setText("");
      this.activity.showDatePicker();
   }
}
