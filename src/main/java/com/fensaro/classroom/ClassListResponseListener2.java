/*
 * Class-list reply handler that stores the raw reply under the single key allClass2 and then
 * passes it, with the refresh flag, to the fragment's parser. An empty reply is only logged.
 */
package com.fensaro.classroom;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;

import app.storage.prefs.PrefsHelper;
class ClassListResponseListener2 implements Response.Listener<String> {
    final ClassRoomListFragment owner;
    final boolean refresh;

    ClassListResponseListener2(ClassRoomListFragment owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(String response) {
        Log.e(ClassRoomListFragment.TAG, "onResponse: " + response);
        if (NetworkUtil.isNotEmpty(response)) {
            // The key does not vary with list size, so each reply overwrites the previous cached
            // copy.
            PrefsHelper.put("allClass2", response.toString());
            PrefsHelper.commit();
            this.owner.parseClassResponse(response, this.refresh);
        }
    }
}
