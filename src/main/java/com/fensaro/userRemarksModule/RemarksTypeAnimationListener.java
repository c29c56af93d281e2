/*
 * When an AnimationUtils2 animation ends on the remarks list screen, calls the static scrollToView
 * to scroll nsvType to lytExpandTypeList in the bottom sheet.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class RemarksTypeAnimationListener implements AnimationUtils2.AnimationListener {
   final RemarksListFacultyAdminActivity activity;

   RemarksTypeAnimationListener(RemarksListFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      RemarksListFacultyAdminActivity.scrollToView(this.activity.nsvType, this.activity.lytExpandTypeList);
   }
}
