// Stand-in for com.vanniktech.emoji.ios.IosEmojiProvider (vanniktech Emoji, not served on
// AndroidX): the emoji set, as Unicode text that the platform's font draws (no image sprites).
package com.vanniktech.emoji.ios;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public final class IosEmojiProvider implements EmojiProvider {

    // Unicode blocks, one category each: smileys, people's gestures, animals and nature, food,
    // travel, objects.
    private static final int[][] RANGES = {
            {0x1F600, 0x1F64F}, {0x1F44A, 0x1F450}, {0x1F400, 0x1F43C},
            {0x1F345, 0x1F37F}, {0x1F680, 0x1F6C5}, {0x1F4A1, 0x1F4FC}};

    @Override
    public EmojiCategory[] getCategories() {
        EmojiCategory[] categories = new EmojiCategory[RANGES.length];
        for (int i = 0; i < RANGES.length; i++) {
            final Emoji[] emojis = new Emoji[RANGES[i][1] - RANGES[i][0] + 1];
            for (int j = 0; j < emojis.length; j++) {
                emojis[j] = new Emoji(RANGES[i][0] + j);
            }
            categories[i] = () -> emojis;
        }
        return categories;
    }
}
