/*
 * Handles the create-album reply. On status 0 with a non-empty "album" array, it opens the item
 * list for the first album returned, marked as newly created, and closes this screen. A success
 * without albums keeps the screen open. Every status 0 reply toasts the server's "message".
 */
package com.fensaro.galleryModule;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class CreateAlbumResponseListener implements Response.Listener<JSONObject> {
    final GalleryCreateAlbum album;

    CreateAlbumResponseListener(GalleryCreateAlbum galleryCreateAlbum) {
        this.album = galleryCreateAlbum;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        Log.e(this.album.logTag, "onResponse: " + response);
        CommonUtils.dismissProgressDialog();
        // A null reply closes the dialog with no toast. A non-zero status toasts the server
        // message and leaves the screen open.
        if (response == null || response.optInt("status") != 0) {
            if (response != null) {
                Toast.makeText(this.album, response.optString("message"), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (response.optJSONArray("album") != null && response.optJSONArray("album").length() > 0) {
            Activity activity = this.album;
            // Only element 0 is used, even when the array holds more than one album.
            activity.startActivity(new Intent(activity, GalleryItemListActivity.class).putExtra("albumId", response.optJSONArray("album").optJSONObject(0).optString("albumId")).putExtra("isAlbumCreated", true));
            this.album.finish();
        }
        // The toast is shown after finish, using the closing activity as its context.
        Toast.makeText(this.album, response.optString("message"), Toast.LENGTH_SHORT).show();
    }
}
