package com.fensaro.discussionModule;

/**
 * onKeyboardClose() dismisses the comment emoji popup only while it is showing. onKeyboardOpen(int) ignores its argument.
 */
class DiscussionEmojiPopupListener implements github.ankushsachdeva.emojicon.EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
    final DiscussionDetails details;

    @Override
    public void onKeyboardOpen(int i) {
    }

    DiscussionEmojiPopupListener(DiscussionDetails discussionDetails) {
        this.details = discussionDetails;
    }

    @Override
    public void onKeyboardClose() {
        if (details.emojiPopup.isShowing()) {
            details.emojiPopup.dismiss();
        }
    }
}
