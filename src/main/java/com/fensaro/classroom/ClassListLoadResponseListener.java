/*
 * Handles a loaded page of classes. It hides the progress bar, caches the raw reply in preferences
 * and passes it to the fragment's parser together with this listener's refresh flag.
 */
package com.fensaro.classroom;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;

import app.storage.prefs.PrefsHelper;
class ClassListLoadResponseListener implements Response.Listener<String> {
    final ClassRoomListFragment owner;
    final boolean refresh;

    ClassListLoadResponseListener(ClassRoomListFragment owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(String response) {
        if (this.owner.progressBar.isShown())
            this.owner.progressBar.setVisibility(View.GONE);
        Log.e(ClassRoomListFragment.TAG, "onResponse: " + response);
        if (NetworkUtil.isNotEmpty(response)) {
            // Cache the page under a key that depends on the number of loaded classes
            PrefsHelper.put("allClass1" + this.owner.classRooms.size(), response.toString());
            PrefsHelper.commit();
            this.owner.parseClassResponse(response, this.refresh);
        }
    }
}
