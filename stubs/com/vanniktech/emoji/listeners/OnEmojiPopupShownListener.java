// Stand-in for com.vanniktech.emoji.listeners.OnEmojiPopupShownListener (vanniktech Emoji, not served on AndroidX).
package com.vanniktech.emoji.listeners;

public interface OnEmojiPopupShownListener {

    void onEmojiPopupShown();
}
