/*
 * After an AnimationUtils2 animation finishes on the add-remark screen, scrolls
 * nestedScrollViewSearchUser to lytExpandListSelectedUser through the static scrollToView.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class SelectedUserAnimationListener implements AnimationUtils2.AnimationListener {
   final AddUserRemarksFacultyAdminActivity activity;

   SelectedUserAnimationListener(AddUserRemarksFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      AddUserRemarksFacultyAdminActivity.scrollToView(this.activity.nestedScrollViewSearchUser, this.activity.lytExpandListSelectedUser);
   }
}
