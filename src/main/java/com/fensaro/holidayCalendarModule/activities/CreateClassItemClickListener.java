/*
 * Header handler for the create screen's sectioned class list: a tap on a section header flips
 * that section between expanded and collapsed.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;

class CreateClassItemClickListener implements ClassroomListAdapter.OnHeaderChangeListener {
   final HolidayCalenderCreateActivity activity;

   CreateClassItemClickListener(HolidayCalenderCreateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onHeaderChanged(int position) {
      // getSectionIndex turns the adapter position into the section index that the expand and
      // collapse calls take.
      if(this.activity.classAdapter.isSectionExpanded(this.activity.classAdapter.getSectionIndex(position))) {
         this.activity.classAdapter.collapseSection(this.activity.classAdapter.getSectionIndex(position));
      } else {
         this.activity.classAdapter.expandSection(this.activity.classAdapter.getSectionIndex(position));
      }

   }
}
