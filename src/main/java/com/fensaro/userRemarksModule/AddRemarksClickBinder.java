/*
 * Debounced click relay for the add-remark screen: DebouncingOnClickListener ignores repeat taps
 * until it re-enables itself, then doClick passes the view to onViewClicked, which branches on
 * which view was pressed.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddRemarksClickBinder extends DebouncingOnClickListener {
   final AddUserRemarksFacultyAdminActivity_ViewBinding binding;
   final AddUserRemarksFacultyAdminActivity activity;

   AddRemarksClickBinder(AddUserRemarksFacultyAdminActivity_ViewBinding binding, AddUserRemarksFacultyAdminActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onViewClicked(view);
   }
}
