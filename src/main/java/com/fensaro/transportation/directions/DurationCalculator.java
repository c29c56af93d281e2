/*
 * computeTotalDuration scans each text for number-and-unit pairs and turns each pair into minutes.
 * It sums all of them, then splits the sum into hours and minutes for the result text.
 */
package com.fensaro.transportation.directions;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adds up the duration texts of the Directions answers ("1 hour 5 mins", "12 mins", "1 day 2
 * hours") and writes the total the same way, e.g. "1 hour 17 mins".
 */
public class DurationCalculator {

    /**
     * "min" also matches the start of "mins", and "hour" and "day" match their plurals the same
     * way; units the pattern lacks, such as seconds, are skipped.
     */
    private static final Pattern PART = Pattern.compile("(\\d+)\\s*(day|hour|min)");

    public static String computeTotalDuration(ArrayList<String> durations) {
        int minutes = 0;
        for (String duration : durations) {
            // Null entries add nothing; an empty list totals "0 mins".
            if (duration == null) continue;
            Matcher matcher = PART.matcher(duration);
            while (matcher.find()) {
                // Digits beyond int range make parseInt throw NumberFormatException.
                int value = Integer.parseInt(matcher.group(1));
                switch (matcher.group(2)) {
                    case "day":
                        minutes += value * 24 * 60;
                        break;
                    case "hour":
                        minutes += value * 60;
                        break;
                    default:
                        minutes += value;
                        break;
                }
            }
        }
        // Days fold into hours and are never written as days: 1 day 2 hours is 1560 minutes,
        // written "26 hours 0 mins".
        int hours = minutes / 60;
        int mins = minutes % 60;
        // Minutes are always written, even when they are zero.
        String total = mins + (mins == 1 ? " min" : " mins");
        if (hours > 0) {
            total = hours + (hours == 1 ? " hour " : " hours ") + total;
        }
        return total;
    }
}
