/*
 * Sends each click, after the debouncing base class has filtered out rapid repeats, to
 * AddFilesForStoreActivity.onViewClicked with the tapped view, the same entry point the other
 * attachment listeners use.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageAttachmentClickListener extends DebouncingOnClickListener {
    final AddFilesForStoreActivity_ViewBinding binding;
    final AddFilesForStoreActivity activity;

    ImageAttachmentClickListener(AddFilesForStoreActivity_ViewBinding binding, AddFilesForStoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
