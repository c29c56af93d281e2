/*
 * ButterKnife debounced click listener; after DebouncingOnClickListener drops rapid repeat taps,
 * the clicked view goes to AddAnnouncementActivity.onViewClicked, shared with the other binding
 * listeners.
 */
package com.fensaro.announcement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingClickListener3 extends DebouncingOnClickListener {
    final AddAnnouncementActivity_ViewBinding binding;
    final AddAnnouncementActivity activity;

    BindingClickListener3(AddAnnouncementActivity_ViewBinding binding, AddAnnouncementActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View root) {
        activity.onViewClicked(root);
    }
}
