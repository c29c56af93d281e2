/*
 * Click listener created by AddAnnouncementActivity_ViewBinding. Through DebouncingOnClickListener
 * it ignores quick repeated taps and hands each accepted click's view to the activity's
 * onViewClicked.
 */
package com.fensaro.announcement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingClickListener4 extends DebouncingOnClickListener {
    final AddAnnouncementActivity_ViewBinding binding;
    final AddAnnouncementActivity activity;

    BindingClickListener4(AddAnnouncementActivity_ViewBinding binding, AddAnnouncementActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View root) {
        activity.onViewClicked(root);
    }
}
