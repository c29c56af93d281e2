package app.player.utils;

import java.util.Locale;

/**
 * Formats a time in seconds as minutes and seconds ("m:ss").
 */
public class TimeFormatter {

    public static String formatTime(float timeInSeconds) {
        int minutes = (int) (timeInSeconds / 60);
        int seconds = (int) (timeInSeconds % 60);
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
