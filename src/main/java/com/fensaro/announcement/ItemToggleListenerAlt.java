/*
 * Flips a roleCountAdapter section between expanded and collapsed. getSectionIndex maps the given
 * item index to its section before the state is checked and changed.
 */
package com.fensaro.announcement;

import widget.section.recycler.base.OnSectionToggleListener;

class ItemToggleListenerAlt implements OnSectionToggleListener {
    final AddAnnouncementActivity activity;

    ItemToggleListenerAlt(AddAnnouncementActivity instance) {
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
