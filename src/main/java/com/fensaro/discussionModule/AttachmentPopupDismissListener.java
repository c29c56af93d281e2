/*
 * Popup dismiss handler that puts the smile_attachment drawable back on the DiscussionDetails
 * smileIcon when the popup closes.
 */
package com.fensaro.discussionModule;

import android.widget.PopupWindow;

import com.school365.csi.R;

class AttachmentPopupDismissListener implements PopupWindow.OnDismissListener {
    final DiscussionDetails details;

    AttachmentPopupDismissListener(final DiscussionDetails DiscussionDetails) {
        details = DiscussionDetails;
    }


    @Override
    public void onDismiss() {
        details.setImage(details.smileIcon, R.drawable.smile_attachment);
    }
}
