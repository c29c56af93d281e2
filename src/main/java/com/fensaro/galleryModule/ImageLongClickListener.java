package com.fensaro.galleryModule;

import android.view.View;

import com.school365.csi.R;

import org.json.JSONObject;

/**
 * A long press on a photo of an album the user may edit asks whether to delete that photo.
 */
class ImageLongClickListener implements View.OnLongClickListener {
    final GalleryItemListActivity.GalleryAdapter adapter;
    final JSONObject item;

    ImageLongClickListener(GalleryItemListActivity.GalleryAdapter galleryAdapter, JSONObject item) {
        this.adapter = galleryAdapter;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        GalleryItemListActivity activity = (GalleryItemListActivity) this.adapter.activity;
        activity.showDeleteConfirmDialog(activity, activity.getString(R.string.delete_photo), activity.getString(R.string.are_you_sure_want_delete_photo), activity.getString(R.string.photo), this.item.optString("id"));
        return true;
    }
}
