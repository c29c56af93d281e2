/*
 * Loads the stores for the current class or guest class. getParams shows the progress bar while
 * the fragment is added; onSuccess caches the raw reply in preferences and hands it to
 * fragment.showStores; onError keeps whatever stores are already loaded, shows the list or a
 * no-store message, and stops the swipe refresh indicator.
 */
package com.fensaro.classroom.materialstore;

import android.util.Log;
import android.view.View;

import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
import app.attendance.network.ApiCallback;
class StoreListCallback implements ApiCallback {

    final MaterialStoreFragment fragment;

    StoreListCallback(MaterialStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Log.e(fragment.logTag, "callWebServiceMaterialList Response: " + response.toString());

        // The views are touched only while the fragment is attached and not being removed; the
        // cache and showStores still run either way.
        if (fragment.isAdded() && !fragment.isRemoving())
            fragment.progressBar.setVisibility(View.GONE);

        // Cache the store list per class
        PrefsHelper.put("store" + fragment.classId, response.toString());
        // The key uses classId even when guestId was sent, so for example classId 42 is cached as
        // store42.
        PrefsHelper.commit();

        fragment.showStores(response);
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseClassroomFragment.session.getUserId());
        // With a guestId, that id replaces classId and guest_class is always 1; otherwise
        // guest_class is sent only for store type 3.
        if (fragment.guestId.isEmpty()) {
            params.put("class_id", fragment.classId);
            if (fragment.storeType == 3) {
                params.put("guest_class", "1");
            }
        } else {
            params.put("class_id", fragment.guestId);
            params.put("guest_class", "1");
        }

        if (fragment.isAdded())
            fragment.progressBar.setVisibility(View.VISIBLE);

        Log.e(fragment.logTag, "callWebServiceMaterialList: " + "URL:" + "https://school-portal.example/api/list_store" + " |" + " Params:" + params);
        return params;
    }

    @Override
    public void onError(String error) {

        if (fragment.isAdded() && !fragment.isRemoving())
            fragment.progressBar.setVisibility(View.GONE);

        if (fragment.stores.size() > 0) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.noStoreText.setText("");
            fragment.noStoreText.setVisibility(View.GONE);
        } else {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.noStoreText.setText(fragment.activity.getResources().getString(R.string.no_store_found));
            fragment.noStoreText.setVisibility(View.VISIBLE);
        }

        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
