package com.fensaro.canteenmodule.Activities;

import app.ui.section.listener.TimeSlotListener;

/**
 * A tap on a time slot header of the list opens its section or closes an open one.
 */
class TimeSlotSelectionListener implements TimeSlotListener {

    final CanteenFoodListActivity activity;

    TimeSlotSelectionListener(CanteenFoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupClick(int position) {
        int section = activity.timeSlotAdapter.getSectionIndex(position);
        if (activity.timeSlotAdapter.isSectionExpanded(section)) {
            activity.timeSlotAdapter.collapseSection(section);
        } else {
            activity.timeSlotAdapter.expandSection(section);
        }
    }
}
