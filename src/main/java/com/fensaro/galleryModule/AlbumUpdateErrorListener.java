/*
 * Handles a failed album update request on the create/edit album screen. It closes the progress
 * dialog and shows the no-connection toast there, and the screen stays open.
 */
package com.fensaro.galleryModule;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class AlbumUpdateErrorListener implements Response.ErrorListener {
    final GalleryCreateAlbum album;

    AlbumUpdateErrorListener(GalleryCreateAlbum galleryCreateAlbum) {
        this.album = galleryCreateAlbum;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(this.album);
    }
}
