/*
 * Handles the server reply to adding a discussion to, or removing it from, the watchlist. The
 * removing flag fixed at construction picks the branch. On status 0 the listener shows a toast,
 * swaps the watch icon and sets the activity's watchlistStatus to the new state. Other statuses
 * and malformed JSON leave the icon and watchlistStatus unchanged.
 */
package com.fensaro.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

class WatchlistResponseListener implements com.android.volley.Response.Listener<String> {
    final ClassDiscussionDetailActivity activity;
    final boolean removing;
    final ImageView watchIcon;

    WatchlistResponseListener(ClassDiscussionDetailActivity classDiscussionDetailActivity,
                              boolean removing,
                              ImageView watchIcon) {
        this.activity = classDiscussionDetailActivity;
        this.removing = removing;
        this.watchIcon = watchIcon;
    }

    @Override
    public void onResponse(String response) {
        // Hides the loading bar before parsing, so it clears even on an empty or
        // unparsable response.
        this.activity.loadingBar.setVisibility(View.GONE);
        if (NetworkUtil.isNotEmpty(response)) {
            try {
                JSONObject respObj = new JSONObject(response);
                // optInt gives 0 when status is absent, so a JSON body without a status field is
                // treated as success.
                if (respObj.optInt("status") == 0) {
                    // After an add, the icon switches to the remove image and watchlistStatus
                    // becomes true; the removal branch below reverses both.
                    if (!this.removing) {
                        Toast.makeText(this.activity.context, R.string.discuss_added_watchlist, Toast.LENGTH_SHORT).show();
                        this.watchIcon.setImageResource(R.drawable.ic_content_remove);
                        this.activity.watchlistStatus = true;
                        return;
                    }
                    Toast.makeText(this.activity.context, R.string.discussion_removed_watchlist, Toast.LENGTH_SHORT).show();
                    this.watchIcon.setImageResource(R.drawable.ic_content_added);
                    this.activity.watchlistStatus = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
