// Stand-in for com.vanniktech.emoji.emoji.EmojiCategory (vanniktech Emoji, not served on AndroidX):
// one page of the emoji popup.
package com.vanniktech.emoji.emoji;

public interface EmojiCategory {

    Emoji[] getEmojis();
}
