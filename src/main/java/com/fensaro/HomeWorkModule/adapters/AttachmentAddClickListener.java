/*
 * Forwards a click on the attachment-add view straight to the attachment adapter's listener
 * through onAttachmentClicked.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.view.View;

class AttachmentAddClickListener implements View.OnClickListener {


    final HomworkAttachmentAdpter adapter;

    AttachmentAddClickListener(HomworkAttachmentAdpter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAttachmentClicked();
    }
}
