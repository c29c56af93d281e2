/*
 * Handles the album update reply. On status 0 it reloads the screen's data, reports RESULT_OK to
 * the caller, closes the screen and toasts the server's "message". A null reply or any other
 * status only closes the progress dialog.
 */
package com.fensaro.galleryModule;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class AlbumUpdateResponseListener implements Response.Listener<JSONObject> {
    final GalleryCreateAlbum album;

    AlbumUpdateResponseListener(GalleryCreateAlbum galleryCreateAlbum) {
        this.album = galleryCreateAlbum;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        if (response == null || response.optInt("status") != 0) {
            // A failure shows no toast and leaves the screen open with its entries unchanged.
            return;
        }
        // RESULT_OK is set before finish so the calling screen receives it.
        this.album.reloadData();
        this.album.setResult(Activity.RESULT_OK);
        this.album.finish();
        Toast.makeText(this.album, response.optString("message"), Toast.LENGTH_SHORT).show();
    }
}
