/*
 * Toggles the remark-type list on the add-remark screen when clicked.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

class AddRemarkTypeToggleGuardListener implements View.OnClickListener {
   final AddUserRemarksFacultyAdminActivity activity;

   AddRemarkTypeToggleGuardListener(AddUserRemarksFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // While pickerHelper is set, clicks are ignored and the list keeps its current state.
      if(this.activity.pickerHelper == null) {
         this.activity.toggleTypeList(this.activity.btToggleTypeList);
      }

   }
}
