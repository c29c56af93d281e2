/*
 * Toggles the selected-user list on the add-remark screen, passing btToggleSelectedUserList.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

class SelectedUserToggleListener implements View.OnClickListener {
   final AddUserRemarksFacultyAdminActivity activity;

   SelectedUserToggleListener(AddUserRemarksFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // Clicks are ignored while pickerHelper is non-null, as with the type-list toggles.
      if(this.activity.pickerHelper == null) {
         this.activity.toggleSelectedUserList(this.activity.btToggleSelectedUserList);
      }

   }
}
