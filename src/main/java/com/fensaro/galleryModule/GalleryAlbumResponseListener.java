/*
 * Handles the album response. It dismisses the shared progress dialog, then acts only on a
 * non-null body with status 0: it keeps the JSON on the activity, caches it in preferences under
 * "galleryAlbum" plus the intent's albumId, commits, and renders it via showAlbum.
 */
package com.fensaro.galleryModule;

import android.util.Log;

import com.fensaro.common.utils.CommonUtils;

import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

class GalleryAlbumResponseListener implements com.android.volley.Response.Listener<JSONObject> {

  final GalleryItemListActivity activity;

  GalleryAlbumResponseListener(GalleryItemListActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(JSONObject response) {
    Log.e(activity.tag, "Response" + response);
    CommonUtils.dismissProgressDialog();
    if (response != null) {
      if (response.optInt("status") == 0) {
        activity.albumJson = response;
        PrefsHelper.put("galleryAlbum" + activity.getIntent()
            .getStringExtra("albumId"), response.toString());
        PrefsHelper.commit();
        activity.showAlbum(response);
      }
    }
  }
}
