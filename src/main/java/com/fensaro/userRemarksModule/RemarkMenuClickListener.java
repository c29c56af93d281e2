/*
 * Handles the remark item popup menu: Edit opens the add-remark screen for that remark, and Delete
 * asks the list activity to confirm deletion.
 */
package com.fensaro.userRemarksModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.userRemarksModule.adapters.AdapterRemarkListFacultyAdmin;
import com.school365.csi.R;

class RemarkMenuClickListener implements AdapterRemarkListFacultyAdmin.OnMenuItemClickListener {
   final RemarksListFacultyAdminActivity activity;

   RemarkMenuClickListener(RemarksListFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onMenuItemSelected(View view, PopupMenuItem menuItem, int remarkId, int position) {
      // Titles are matched case-insensitively against the localized edit and delete strings. Any
      // other title does nothing.
      if(menuItem.getTitle().equalsIgnoreCase(this.activity.getString(R.string.edit))) {
         Intent intent = new Intent(this.activity.context, AddUserRemarksFacultyAdminActivity.class);
         // The remark id goes in the userRemarkID extra. The screen is started without a result
         // request, unlike the add flow, so no result comes back to the list after an edit.
         intent.putExtra("userRemarkID", remarkId);
         this.activity.startActivity(intent);
      } else if(menuItem.getTitle().equalsIgnoreCase(this.activity.getString(R.string.delete))) {
         this.activity.confirmDelete(remarkId, position);
      }

   }
}
