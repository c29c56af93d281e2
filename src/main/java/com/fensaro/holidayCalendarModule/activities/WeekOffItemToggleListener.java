/*
 * Header handler for the week-off screen's sectioned class list: a tap on a header collapses that
 * section if it is open and expands it otherwise.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;

class WeekOffItemToggleListener implements ClassroomListAdapter.OnHeaderChangeListener {
   final HolidayCalenderCreateWeekOffActivity activity;

   WeekOffItemToggleListener(HolidayCalenderCreateWeekOffActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onHeaderChanged(int position) {
      // The position becomes a section index on each call, since expand and collapse work on
      // sections, not rows.
      if(this.activity.classListAdapter.isSectionExpanded(this.activity.classListAdapter.getSectionIndex(position))) {
         this.activity.classListAdapter.collapseSection(this.activity.classListAdapter.getSectionIndex(position));
      } else {
         this.activity.classListAdapter.expandSection(this.activity.classListAdapter.getSectionIndex(position));
      }

   }
}
