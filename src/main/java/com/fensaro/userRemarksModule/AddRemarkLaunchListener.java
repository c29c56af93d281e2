/*
 * Opens the add-remark screen from the remarks list for a result, so the list activity gets a
 * result callback carrying request code 1001 when that screen closes.
 */
package com.fensaro.userRemarksModule;

import android.content.Intent;
import android.view.View;

class AddRemarkLaunchListener implements View.OnClickListener {
   final RemarksListFacultyAdminActivity activity;

   AddRemarkLaunchListener(RemarksListFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.context, AddUserRemarksFacultyAdminActivity.class);
      this.activity.startActivityForResult(intent, 1001);
   }
}
