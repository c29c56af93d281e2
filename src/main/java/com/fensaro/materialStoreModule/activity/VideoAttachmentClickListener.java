/*
 * Hands every debounced click to AddFilesForStoreActivity.onViewClicked along with the clicked
 * view; the debouncing base class drops taps that follow too quickly, as for the other attachment
 * listeners.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoAttachmentClickListener extends DebouncingOnClickListener {
    final AddFilesForStoreActivity_ViewBinding binding;
    final AddFilesForStoreActivity activity;

    VideoAttachmentClickListener(AddFilesForStoreActivity_ViewBinding binding, AddFilesForStoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
