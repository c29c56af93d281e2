/*
 * Debounced click listener made by the view binding for one bound view. Clicks that pass
 * DebouncingOnClickListener's repeat filter are forwarded with their view to the target activity's
 * onViewClicked.
 */
package com.fensaro.announcement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingClickListener2 extends DebouncingOnClickListener {
    final AddAnnouncementActivity_ViewBinding binding;
    final AddAnnouncementActivity activity;

    BindingClickListener2(AddAnnouncementActivity_ViewBinding binding, AddAnnouncementActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View root) {
        activity.onViewClicked(root);
    }
}
