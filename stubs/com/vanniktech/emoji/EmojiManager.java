// Stand-in for com.vanniktech.emoji.EmojiManager (vanniktech Emoji, not served on AndroidX): holds
// the installed EmojiProvider whose categories EmojiPopup shows.
package com.vanniktech.emoji;

import com.vanniktech.emoji.emoji.EmojiCategory;

public final class EmojiManager {

    private static final EmojiManager INSTANCE = new EmojiManager();

    private EmojiCategory[] categories;

    private EmojiManager() {
    }

    public static void install(EmojiProvider provider) {
        INSTANCE.categories = provider.getCategories();
    }

    static EmojiCategory[] getCategories() {
        EmojiCategory[] categories = INSTANCE.categories;
        if (categories == null) {
            throw new IllegalStateException("Please install an EmojiProvider through the EmojiManager.install() method first.");
        }
        return categories;
    }
}
