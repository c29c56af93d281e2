package com.fensaro.discussionModule;

/**
 * a() dismisses the comment emoji popup only while it is showing. a(int) ignores its argument.
 */
class DiscussionEmojiPopupListener implements github.ankushsachdeva.emojicon.EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
    final DiscussionDetails details;

    @Override // github.ankushsachdeva.emojicon.n_2.c_2
    public void a(int i) {
    }

    DiscussionEmojiPopupListener(DiscussionDetails discussionDetails) {
        this.details = discussionDetails;
    }

    @Override // github.ankushsachdeva.emojicon.n_2.c_2
    public void a() {
        if (details.emojiPopup.isShowing()) {
            details.emojiPopup.dismiss();
        }
    }
}
