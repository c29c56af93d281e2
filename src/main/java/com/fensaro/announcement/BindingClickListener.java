/*
 * Debounced click listener built by the ButterKnife view binding. DebouncingOnClickListener
 * filters rapid repeat taps, and each click it lets through passes the clicked view to
 * AddAnnouncementActivity.onViewClicked.
 */
package com.fensaro.announcement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingClickListener extends DebouncingOnClickListener {
    final AddAnnouncementActivity_ViewBinding binding;
    final AddAnnouncementActivity activity;

    BindingClickListener(AddAnnouncementActivity_ViewBinding binding, AddAnnouncementActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View root) {
        activity.onViewClicked(root);
    }
}
