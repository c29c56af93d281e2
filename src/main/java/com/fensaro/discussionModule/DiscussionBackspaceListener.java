/*
 * Turns a backspace tap in the emoji popup into a delete key event sent to the comment input
 * field, so the field's own key handling removes the text.
 */
package com.fensaro.discussionModule;

import android.view.KeyEvent;
import android.view.View;

class DiscussionBackspaceListener implements github.ankushsachdeva.emojicon.EmojiconsPopup.OnEmojiconBackspaceClickedListener {
    final DiscussionDetails details;

    DiscussionBackspaceListener(DiscussionDetails discussionDetails) {
        this.details = discussionDetails;
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        // Action 0 is ACTION_DOWN, and only this down event is dispatched.
        KeyEvent keyEvent = new KeyEvent(0L, 0L, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6);
        details.commentInput.dispatchKeyEvent(keyEvent);
    }
}
