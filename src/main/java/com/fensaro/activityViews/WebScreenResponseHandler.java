/*
 * Volley success callback for WebScreen. It reads add_user.url from the response and loads a
 * signed address into the screen's WebView. The address is that URL followed by the institute id,
 * the user id and a lowercase hash of user id, mobile and the current time formatted with the
 * screen's dateFormat.
 */
package com.fensaro.activityViews;

import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;

import app.storage.prefs.PrefsHelper;
import java.util.Calendar;

import org.json.JSONObject;

class WebScreenResponseHandler implements com.android.volley.Response.Listener<JSONObject> {
    final WebScreen screen;

    WebScreenResponseHandler(WebScreen webScreen) {
        this.screen = webScreen;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response != null) {
            JSONObject addUser = response.optJSONObject("add_user");
            if (addUser != null) {
                String webUrl = addUser.optString("url");
                // optString returns an empty string, not null, for a missing key, so the isEmpty
                // check is what skips a response without a url.
                if (webUrl != null && !webUrl.isEmpty()) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String formattedDate = screen.dateFormat.format(calendar.getTime());
                    String hash = NetworkUtil.hash(PrefsHelper.get("user_id", new UserSession(screen).getUserId()) + PrefsHelper.get("mobile", "") + formattedDate);
                    screen.webView.loadUrl(webUrl + PrefsHelper.get("institute_id", "") + "/" + PrefsHelper.get("user_id", new UserSession(screen).getUserId()) + "/" + hash.toLowerCase());
                }
            }
        }
    }
}
