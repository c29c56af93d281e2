/*
 * Reacts to app bar scrolling on the holiday calendar screen by turning the offset into a fraction
 * and switching the leave sheet, create button and dummyView at set points. Full expansion
 * collapses the leave sheet and, with holidayData loaded, shows the create button only given
 * create rights; full collapse hides both.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class HolidayCalenderAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
   final HolidayCalenderActivity activity;

   HolidayCalenderAppBarOffsetListener(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      // 1 = app bar fully expanded, 0 = fully collapsed
      float pct = 1.0F - (float)Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
      if(pct == 1.0F) {
         this.activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
         // Without loaded holidayData the button keeps its current visibility.
         if(this.activity.holidayData != null) {
            if(this.activity.holidayData.isHoliday_create_rights()) {
               this.activity.fabCreateHoliday.setVisibility(View.VISIBLE);
            } else {
               this.activity.fabCreateHoliday.setVisibility(View.GONE);
            }
         }
      }

      if(pct == 0.0F) {
         this.activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
         this.activity.fabCreateHoliday.setVisibility(View.GONE);
      }

      // Example: offset -150 of a 300 range gives pct 0.5, not above 0.5, so dummyView goes; -100
      // gives about 0.67 and shows it. A zero range at offset 0 gives NaN, failing each test, so
      // dummyView is hidden.
      if(pct > 0.5) {
         this.activity.dummyView.setVisibility(View.VISIBLE);
      } else {
         this.activity.dummyView.setVisibility(View.GONE);
      }

   }
}
