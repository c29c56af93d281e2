/*
 * Toggles one section of activity.roleCountAdapter. The adapter-wide index is mapped to its
 * section index, and the section is collapsed if it is expanded or expanded if it is collapsed.
 */
package com.fensaro.announcement;

import widget.section.recycler.base.OnSectionToggleListener;

class ItemToggleListener implements OnSectionToggleListener {
    final AddAnnouncementActivity activity;

    ItemToggleListener(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onSectionToggle(int index) {
        if (activity.roleCountAdapter.isSectionExpanded(activity.roleCountAdapter.getSectionIndex(index))) {
            activity.roleCountAdapter.collapseSection(activity.roleCountAdapter.getSectionIndex(index));
        } else {
            activity.roleCountAdapter.expandSection(activity.roleCountAdapter.getSectionIndex(index));
        }
    }
}
