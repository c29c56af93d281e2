package com.fensaro.announcement;

import e.c.h.a.a_2;

/**
 * Flips the row at index between expanded and collapsed in the role count adapter.
 */
class ItemToggleListener implements a_2 {
    final AddAnnouncementActivity activity;

    ItemToggleListener(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void a(int index) {
        // The row object is looked up anew for each call, both for the check and for the action.
        if (activity.roleCountAdapter.isExpanded(activity.roleCountAdapter.itemAt(index))) {
            activity.roleCountAdapter.collapseItem(activity.roleCountAdapter.itemAt(index));
        } else {
            activity.roleCountAdapter.expandItem(activity.roleCountAdapter.itemAt(index));
        }
    }
}
