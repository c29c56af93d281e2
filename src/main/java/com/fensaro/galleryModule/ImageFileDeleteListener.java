package com.fensaro.galleryModule;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Handles the delete-photo response: shows the server's "message" and, on success, reloads the
 * album.
 */
class ImageFileDeleteListener implements Response.Listener<JSONObject> {
    final GalleryItemListActivity activity;

    ImageFileDeleteListener(GalleryItemListActivity galleryItemListActivity) {
        this.activity = galleryItemListActivity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        this.activity.dismissProgress();
        Toast.makeText(this.activity, response.optString("message"), Toast.LENGTH_SHORT).show();
        if (response.optInt("status") == 0) {
            this.activity.loadGallery();
        }
    }
}
