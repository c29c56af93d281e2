/*
 * Handles a failed album list request by closing the shared progress dialog and showing the
 * no-connection toast on the album list screen.
 */
package com.fensaro.galleryModule;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class AlbumListErrorListener implements Response.ErrorListener {
    final GalleryAlbumListActivity activity;

    AlbumListErrorListener(GalleryAlbumListActivity galleryAlbumListActivity) {
        this.activity = galleryAlbumListActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed on failure as well, so it does not stay open over the toast.
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(this.activity);
    }
}
