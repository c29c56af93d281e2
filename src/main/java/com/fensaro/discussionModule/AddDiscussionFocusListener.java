/*
 * When the description field gains focus while the emoji popup is open, this closes the popup and
 * resets the emoji button to the smile image.
 */
package com.fensaro.discussionModule;

import android.view.View;

import com.school365.csi.R;

class AddDiscussionFocusListener implements View.OnFocusChangeListener {
    final AddDiscussion discussion;

    AddDiscussionFocusListener(AddDiscussion discussion) {
        this.discussion = discussion;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus, or gaining it while the popup is closed, changes nothing.
        if (hasFocus && discussion.emojiPopup.isShowing()) {
            discussion.emojiPopup.dismiss();
            discussion.showImageResource(discussion.emojiButton, R.drawable.smile_attachment);
        }
    }
}
