package com.fensaro.galleryModule;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Handles the delete-album response: on success the album screen closes with RESULT_OK, so the
 * album list reloads; the server's "message" is shown either way.
 */
class ImageDeleteListener implements Response.Listener<JSONObject> {
    final GalleryItemListActivity activity;

    ImageDeleteListener(GalleryItemListActivity galleryItemListActivity) {
        this.activity = galleryItemListActivity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        this.activity.dismissProgress();
        Toast.makeText(this.activity, response.optString("message"), Toast.LENGTH_SHORT).show();
        if (response.optInt("status") == 0) {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
