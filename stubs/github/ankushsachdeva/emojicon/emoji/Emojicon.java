// Stand-in for github.ankushsachdeva.emojicon.emoji.Emojicon (emojicon library, not served): one
// emoji, kept as its Unicode text.
package github.ankushsachdeva.emojicon.emoji;

public class Emojicon {

    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }
}
