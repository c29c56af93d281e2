// Stand-in for com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener (vanniktech Emoji, not served on AndroidX).
package com.vanniktech.emoji.listeners;

public interface OnEmojiPopupDismissListener {

    void onEmojiPopupDismiss();
}
