/*
 * Butter Knife click binding for the add-files screen. The debouncing base class drops rapid
 * repeat clicks, and each accepted click is forwarded with its view to the activity's
 * onViewClicked.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewBindingClickListener extends DebouncingOnClickListener {
    final AddFilesForStoreActivity_ViewBinding binding;
    final AddFilesForStoreActivity activity;
    ViewBindingClickListener(AddFilesForStoreActivity_ViewBinding binding, AddFilesForStoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
