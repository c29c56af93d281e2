package com.fensaro.userRemarksModule;

import android.view.View;

/**
 * Toggles the remarks list screen's type list on each click by passing btToggleTypeList to
 * toggleTypeList.
 */
class RemarksTypeToggleListener implements View.OnClickListener {
   final RemarksListFacultyAdminActivity activity;

   RemarksTypeToggleListener(RemarksListFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // Each click flips the list, so two quick clicks return it to where it started.
      this.activity.toggleTypeList(this.activity.btToggleTypeList);
   }
}
