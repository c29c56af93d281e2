/*
 * Routes each click to AddAnnouncementActivity.onViewClicked, which picks the action from the
 * clicked view. The Butterknife DebouncingOnClickListener base skips repeat clicks that arrive in
 * rapid succession.
 */
package com.fensaro.announcement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    final AddAnnouncementActivity_ViewBinding binding;
    final AddAnnouncementActivity activity;

    ViewClickListener(AddAnnouncementActivity_ViewBinding addAnnouncementActivity_ViewBinding, AddAnnouncementActivity addAnnouncementActivity) {
        this.binding = addAnnouncementActivity_ViewBinding;
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
