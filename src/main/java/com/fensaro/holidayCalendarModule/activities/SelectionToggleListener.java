/*
 * Header tap handler for the class adapter. The tapped position is converted by getSectionIndex
 * from a flat adapter position into a section index, and that section is collapsed if it is
 * expanded or expanded if it is collapsed.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;

/** 展開或收合所點選的群組 */
class SelectionToggleListener implements ClassroomListAdapter.OnHeaderChangeListener {
    SelectionToggleListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    public void onHeaderChanged(int position) {
        if (this.activity.classAdapter.isSectionExpanded(this.activity.classAdapter.getSectionIndex(position))) {
            this.activity.classAdapter.collapseSection(this.activity.classAdapter.getSectionIndex(position));
        } else {
            this.activity.classAdapter.expandSection(this.activity.classAdapter.getSectionIndex(position));
        }

    }

    final HolidayCalenderActivity activity;
}
