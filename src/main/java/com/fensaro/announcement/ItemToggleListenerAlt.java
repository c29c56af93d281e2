package com.fensaro.announcement;

import e.c.h.a.a_2;

/**
 * Same toggle as ItemToggleListener: flips the row at index between expanded and collapsed.
 */
class ItemToggleListenerAlt implements a_2 {
    final AddAnnouncementActivity activity;

    ItemToggleListenerAlt(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void a(int index) {
        // The row object is looked up anew for each call.
        if (activity.roleCountAdapter.isExpanded(activity.roleCountAdapter.itemAt(index))) {
            activity.roleCountAdapter.collapseItem(activity.roleCountAdapter.itemAt(index));
        } else {
            activity.roleCountAdapter.expandItem(activity.roleCountAdapter.itemAt(index));
        }
    }
}
