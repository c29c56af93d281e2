// Stand-in for com.vanniktech.emoji.EmojiProvider (vanniktech Emoji, not served on AndroidX): the
// emoji set that EmojiManager.install makes current.
package com.vanniktech.emoji;

import com.vanniktech.emoji.emoji.EmojiCategory;

public interface EmojiProvider {

    EmojiCategory[] getCategories();
}
