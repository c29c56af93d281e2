/*
 * Handles the album list reply. It closes the progress dialog and rejects any reply whose status
 * is not 0. On success it caches the "albums" array and the "isCreate" flag in preferences, shows
 * or hides the add-album button from that flag, and fills or refreshes the grid. The grid adapter
 * is built on the first good reply and reused afterwards, so later replies only swap its data. A
 * good reply with no "albums" array hides the grid.
 */
package com.fensaro.galleryModule;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.storage.prefs.PrefsHelper;
import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class AlbumListResponseListener implements Response.Listener<JSONObject> {
    final GalleryAlbumListActivity activity;

    AlbumListResponseListener(GalleryAlbumListActivity galleryAlbumListActivity) {
        this.activity = galleryAlbumListActivity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        // The dialog is closed before any branch, so the failure return below also clears it.
        CommonUtils.dismissProgressDialog();
        Log.e(this.activity.requestTag, "onResponse: " + response);
        // Only status 0 counts as success. A reply with no "status" key reads as 0 and passes this
        // check.
        if (response == null || response.optInt("status") != 0) {
            Toast.makeText(this.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
            return;
        }

        if (response.optJSONArray("albums") != null) {
            // Stores the whole reply on the activity, replacing the one from any earlier load.
            this.activity.jsonObject = response;
            // The albums are saved as JSON text under "galleryList" and overwritten on every
            // successful load. The values are committed together before the flag is read back.
            PrefsHelper.putString("galleryList", response.optJSONArray("albums").toString());
            PrefsHelper.putInt("galleryUploadImages", response.optInt("isCreate"));
            PrefsHelper.commit();
            // Read back after the commit; a missing "isCreate" stores 0, which hides the add
            // button.
            if (PrefsHelper.getInt("galleryUploadImages", 0) == 1) {
                this.activity.addAlbumButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.addAlbumButton.setVisibility(View.GONE);
            }
            // The first load creates the adapter and attaches it to the grid. Later loads call
            // refresh so the grid keeps the same adapter instance.
            if (this.activity.adapter == null) {
                GalleryAlbumListActivity galleryAlbumListActivity = this.activity;
                galleryAlbumListActivity.adapter = new GalleryListAdapter(galleryAlbumListActivity, response.optJSONArray("albums"));
                this.activity.galleryGrid.setAdapter(this.activity.adapter);
            } else {
                this.activity.adapter.refresh(response.optJSONArray("albums"));
            }
            this.activity.galleryGrid.setVisibility(View.VISIBLE);
        } else {
            this.activity.galleryGrid.setVisibility(View.GONE);
        }
    }
}
