package com.fensaro.discussionModule;

/**
 * onKeyboardClose() dismisses the description emoji popup only while it is showing. onKeyboardOpen(int) ignores its argument.
 */
class AddDiscussionEmojiPopupListener implements github.ankushsachdeva.emojicon.EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
    final AddDiscussion discussion;

    @Override
    public void onKeyboardOpen(int i) {
    }

    AddDiscussionEmojiPopupListener(AddDiscussion discussion) {
        this.discussion = discussion;
    }

    @Override
    public void onKeyboardClose() {
        if (discussion.emojiPopup.isShowing()) {
            discussion.emojiPopup.dismiss();
        }
    }
}
