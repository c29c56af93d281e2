/*
 * Toggles the open material in or out of the user's watchlist; the same user id and material id
 * are sent either way and the fragment's inWatchlist flag decides how the reply is shown.
 */
package com.fensaro.classroom.materialstore;

import android.widget.Toast;

import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.attendance.network.ApiCallback;

class WatchlistCallback implements ApiCallback {

    final DiscussListFragment detailFragment;

    WatchlistCallback(DiscussListFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (jsonObject.optInt("status") == 0) {
            String info = jsonObject.optString("info");
            Toast.makeText(detailFragment.activity, info, Toast.LENGTH_SHORT).show();
            // The icon is chosen from the state before the toggle: leaving the watchlist shows the
            // plain icon, joining shows the added icon, then the flag is flipped.
            if (detailFragment.inWatchlist) {
                detailFragment.watchlistImage.setImageResource(R.drawable.ic_watchlist_drawer);
            } else {
                detailFragment.watchlistImage.setImageResource(R.drawable.ic_watchlist_added);
            }
            detailFragment.inWatchlist = !detailFragment.inWatchlist;

        } else {
            // On a non-zero status the flag is unchanged, so its current value picks a removing or
            // adding error message.
            if (detailFragment.inWatchlist) {
                Toast.makeText(detailFragment.activity, detailFragment.activity.getResources().getString(R.string.v_error_removing_watch_list), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(detailFragment.activity, detailFragment.activity.getResources().getString(R.string.v_error_adding_watch_list), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseClassroomFragment.session.getUserId());
        params.put("mat_id", detailFragment.materialDetail.getMatId());
        return params;
    }

    @Override
    public void onError(String error) {
        // A transport error shows only the error text; icon and flag stay as they were.
        Toast.makeText(detailFragment.activity, error, Toast.LENGTH_SHORT).show();
    }
}
