package com.fensaro.discussionModule;

/**
 * a() dismisses the description emoji popup only while it is showing. a(int) ignores its argument.
 */
class AddDiscussionEmojiPopupListener implements github.ankushsachdeva.emojicon.EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
    final AddDiscussion discussion;

    @Override // github.ankushsachdeva.emojicon.n_2.c_2
    public void a(int i) {
    }

    AddDiscussionEmojiPopupListener(AddDiscussion discussion) {
        this.discussion = discussion;
    }

    @Override // github.ankushsachdeva.emojicon.n_2.c_2
    public void a() {
        if (discussion.emojiPopup.isShowing()) {
            discussion.emojiPopup.dismiss();
        }
    }
}
