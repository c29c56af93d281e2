/*
 * Inserts a tapped emoji into the add-discussion description field. It replaces any selected text,
 * or appends the emoji when the field reports no cursor position.
 */
package com.fensaro.discussionModule;

class AddDiscussionEmojiInsertListener implements github.ankushsachdeva.emojicon.EmojiconGridView.OnEmojiconClickedListener {
    final AddDiscussion discussion;

    AddDiscussionEmojiInsertListener(AddDiscussion discussion) {
        this.discussion = discussion;
    }

    @Override
    public void onEmojiconClicked(github.ankushsachdeva.emojicon.emoji.Emojicon emojicon) {
        // If either the field or the emoji is missing, the tap does nothing.
        if (discussion.descriptionEdit == null || emojicon == null) {
            return;
        }
        int selectionStart = discussion.descriptionEdit.getSelectionStart();
        int selectionEnd = discussion.descriptionEdit.getSelectionEnd();
        // A negative start means no cursor. Otherwise min and max handle a backwards selection:
        // start 7 and end 3 replaces characters 3 to 7, and equal values insert at the cursor.
        if (selectionStart < 0) {
            discussion.descriptionEdit.append(emojicon.getEmoji());
        } else {
            // Replace the current selection with the emoji
            discussion.descriptionEdit.getText().replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }
}
