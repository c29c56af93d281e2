// Stand-in for com.vanniktech.emoji.listeners.OnEmojiClickListener (vanniktech Emoji, not served on AndroidX).
package com.vanniktech.emoji.listeners;

import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.emoji.Emoji;

public interface OnEmojiClickListener {

    void onEmojiClick(EmojiImageView imageView, Emoji emoji);
}
