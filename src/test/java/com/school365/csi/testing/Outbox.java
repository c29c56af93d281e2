package com.school365.csi.testing;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: the text messages the backend stand-in "sent" to a phone number (it keeps them instead of an SMS
 * gateway), read the way the person holding that phone would, e.g. to type an OTP.
 */
public final class Outbox {
    private Outbox() {
    }

    /** The newest message to the number, or null when none came. */
    public static String lastText(String mobile) {
        String url = "https://school-portal.example/__backend/sms?mobile=" + URLEncoder.encode(mobile, StandardCharsets.UTF_8);
        try (InputStream in = new URL(url).openStream()) {
            JsonArray messages = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
            return messages.size() == 0 ? null : messages.get(messages.size() - 1).getAsJsonObject().get("text").getAsString();
        } catch (IOException e) {
            throw new AssertionError("backend stand-in not reachable", e);
        }
    }

    /** The first run of digits in the newest message (an OTP), or null. */
    public static String lastCode(String mobile) {
        String text = lastText(mobile);
        if (text == null) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[0-9]{4,}").matcher(text);
        return m.find() ? m.group() : null;
    }
}
