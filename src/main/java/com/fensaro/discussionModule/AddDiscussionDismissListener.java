/*
 * When the emoji popup window is dismissed for any reason, this puts the smile attachment image
 * back on the add-discussion emoji button.
 */
package com.fensaro.discussionModule;

import android.widget.PopupWindow;

import com.school365.csi.R;

class AddDiscussionDismissListener implements PopupWindow.OnDismissListener {
    final AddDiscussion discussion;

    AddDiscussionDismissListener(AddDiscussion discussion) {
        this.discussion = discussion;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        discussion.showImageResource(discussion.emojiButton, R.drawable.smile_attachment);
    }
}
