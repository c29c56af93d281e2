package com.fensaro.discussionModule;

/**
 * Discussion texts travel to the server with every character outside ASCII (emoji, accents)
 * written as a Java-style escape, e.g. "Hi 😀" is sent as "Hi \ud83d\ude00", and are shown again
 * with the escapes turned back into characters. Text without escapes comes back unchanged.
 */
public class DiscussionTextUtil {

    /** The text as it is sent: each char above 0x7F becomes "\\uXXXX". */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c > 0x7F) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** The text as it is shown: each "\\uXXXX" becomes its character again. */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
                out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    public static String encodeText(String text) {
        return encode(text);
    }

    public static String decodeText(String text) {
        return decode(text);
    }

    public static String formatText(String text) {
        return decode(text);
    }

    public static String formatDescription(String text) {
        return decode(text);
    }

    public static String toDisplayText(String text) {
        return decode(text);
    }

    public static String toPlainText(String text) {
        return decode(text);
    }

    private static boolean isHex(String text, int start) {
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
