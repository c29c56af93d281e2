/*
 * Passes each click to AddFilesForStoreActivity.onViewClicked with the clicked view, after the
 * debouncing parent class has filtered out rapid repeat taps, so one activity method serves every
 * attachment listener of this kind.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AudioAttachmentClickListener extends DebouncingOnClickListener {
    final AddFilesForStoreActivity_ViewBinding binding;
    final AddFilesForStoreActivity activity;

    AudioAttachmentClickListener(AddFilesForStoreActivity_ViewBinding binding, AddFilesForStoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
