/*
 * Binder-created click listener that routes a click to the add-remark activity's onViewClicked.
 * Its debouncing base class swallows taps arriving before it re-enables, so one handler call is
 * made per burst.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddRemarksViewClickBinder extends DebouncingOnClickListener {
   final AddUserRemarksFacultyAdminActivity_ViewBinding binding;
   final AddUserRemarksFacultyAdminActivity activity;

   AddRemarksViewClickBinder(AddUserRemarksFacultyAdminActivity_ViewBinding binding, AddUserRemarksFacultyAdminActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onViewClicked(view);
   }
}
