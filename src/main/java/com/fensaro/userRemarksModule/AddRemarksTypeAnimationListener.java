/*
 * Runs when an AnimationUtils2 animation ends on the add-remark screen and asks the activity's
 * static scrollToView to scroll nsvType to lytExpandTypeList, after the animation has set the
 * layout's size.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class AddRemarksTypeAnimationListener implements AnimationUtils2.AnimationListener {
   final AddUserRemarksFacultyAdminActivity activity;

   AddRemarksTypeAnimationListener(AddUserRemarksFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      AddUserRemarksFacultyAdminActivity.scrollToView(this.activity.nsvType, this.activity.lytExpandTypeList);
   }
}
