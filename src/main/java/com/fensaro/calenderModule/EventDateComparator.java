package com.fensaro.calenderModule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONObject;

class EventDateComparator implements Comparator<JSONObject> {
    final CalendarActivity activity;
    final SimpleDateFormat format;

    EventDateComparator(CalendarActivity activity, SimpleDateFormat sdf) {
        this.activity = activity;
        this.format = sdf;
    }

    // Newest event first; unparsable dates sort last and compare as equal to each other
    @Override
    public int compare(JSONObject event1, JSONObject event2) {
        // Each key is event_date, a space, then start_time, and it must match the injected format.
        // A missing field becomes an empty string.
        String dateString1 = event1.optString("event_date") + " " + event1.optString("start_time");
        String dateString2 = event2.optString("event_date") + " " + event2.optString("start_time");
        Date             date1           = null;
        Date             date2 = null;
        try {
            // Each date is parsed on its own, so one failure does not hide the other. The
            // shared SimpleDateFormat is not thread-safe, so only one thread at a time should use
            // this comparator.
            date1 = format.parse(dateString1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = format.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1 != null && date2 != null) {
            return date2.compareTo(date1);
        }
        if (date1 != null) {
            return -1;
        }
        if (date2 != null) {
            return 1;
        }
        return 0;
    }
}
