/*
 * Opens the item list screen for the tapped album in the album grid. It passes that album's id as
 * the "albumId" extra and asks for a result back under request code 120.
 */
package com.fensaro.galleryModule;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryAlbumListActivity activity;

    AlbumItemClickListener(GalleryAlbumListActivity galleryAlbumListActivity) {
        this.activity = galleryAlbumListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        GalleryAlbumListActivity galleryAlbumListActivity = this.activity;
        // Each adapter item must be a JSONObject, or the cast throws. If the item has no "albumId"
        // key, optString sends an empty string instead of failing.
        galleryAlbumListActivity.startActivityForResult(new Intent(this.activity, GalleryItemListActivity.class).putExtra("albumId", ((JSONObject) adapterView.getItemAtPosition(position)).optString("albumId")), 120);
    }
}
