/*
 * Toggles the section that contains the tapped row, collapsing it if expanded and expanding it
 * otherwise.
 */
package com.fensaro.canteenmodule.Activities;

import app.ui.section.listener.TimeSlotListener;

class CategoryToggleListener implements TimeSlotListener {

    final CanteenMenuViewActivity activity;

    CategoryToggleListener(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupClick(int position) {
        // getSectionIndex maps the adapter position to its section, so a tap on any row of a
        // section toggles that same section.
        if(activity.timeSlotAdapter.isSectionExpanded(activity.timeSlotAdapter.getSectionIndex(position))) {
            activity.timeSlotAdapter.collapseSection(activity.timeSlotAdapter.getSectionIndex(position));
        } else {
            activity.timeSlotAdapter.expandSection(activity.timeSlotAdapter.getSectionIndex(position));
        }
    }
}
