/*
 * Adapter callback that passes a tapped field's file URL and label straight to
 * InquiryAllFieldsDetailsActivity.openFile, which opens a local copy or downloads the file first.
 */
package com.fensaro.inquiryModule.activity;

import com.fensaro.userDirectoryModule.adapters.OtherFieldListAdapter;

class OtherFieldFileListener implements OtherFieldListAdapter.OnFieldClickListener {
    final InquiryAllFieldsDetailsActivity activity;

    OtherFieldFileListener(InquiryAllFieldsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFieldClick(String fileUrl, String fileLabel) {
        activity.openFile(fileUrl, fileLabel);
    }
}
