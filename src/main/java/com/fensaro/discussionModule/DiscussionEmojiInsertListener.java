/*
 * Inserts a tapped emoji into the discussion comment input. It replaces any selected text, or
 * appends the emoji when the field reports no cursor position.
 */
package com.fensaro.discussionModule;

class DiscussionEmojiInsertListener implements github.ankushsachdeva.emojicon.EmojiconGridView.OnEmojiconClickedListener {
    final DiscussionDetails details;

    DiscussionEmojiInsertListener(DiscussionDetails discussionDetails) {
        this.details = discussionDetails;
    }

    @Override
    public void onEmojiconClicked(github.ankushsachdeva.emojicon.emoji.Emojicon emojicon) {
        // If either the input or the emoji is missing, the tap does nothing.
        if (details.commentInput == null || emojicon == null) {
            return;
        }
        int selectionStart = details.commentInput.getSelectionStart();
        int selectionEnd = details.commentInput.getSelectionEnd();
        // A negative start means no cursor. Otherwise min and max handle a backwards selection:
        // start 9 and end 4 replaces characters 4 to 9, and equal values insert at the cursor.
        if (selectionStart < 0) {
            details.commentInput.append(emojicon.getEmoji());
        } else {
            // Replace the current selection with the emoji
            details.commentInput.getText().replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }
}
