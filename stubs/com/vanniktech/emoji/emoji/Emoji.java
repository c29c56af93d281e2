// Stand-in for com.vanniktech.emoji.emoji.Emoji (vanniktech Emoji, not served on AndroidX): one
// emoji, kept as its Unicode text.
package com.vanniktech.emoji.emoji;

public class Emoji {

    private final String unicode;

    public Emoji(int codePoint) {
        this.unicode = new String(Character.toChars(codePoint));
    }

    public String getUnicode() {
        return unicode;
    }
}
