package com.fensaro.galleryModule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.school365.csi.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The album grid: each album's cover, name and photo count. Items are the JSONObjects of the
 * server's "albums" array, which AlbumItemClickListener reads the albumId from.
 */
public class GalleryListAdapter extends BaseAdapter {
    private final GalleryAlbumListActivity activity;
    private JSONArray albums;

    public GalleryListAdapter(GalleryAlbumListActivity activity, JSONArray albums) {
        this.activity = activity;
        this.albums = albums;
    }

    public void refresh(JSONArray albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.albums.length();
    }

    @Override
    public Object getItem(int position) {
        return this.albums.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(this.activity).inflate(R.layout.element_gallery_album, parent, false);
        JSONObject album = this.albums.optJSONObject(position);
        ((TextView) view.findViewById(R.id.tvAlbumName)).setText(album.optString("name"));
        ((TextView) view.findViewById(R.id.tvAlbumImageCount)).setText(album.optString("totalImages"));
        ImageView cover = (ImageView) view.findViewById(R.id.ivAlbumCover);
        if (album.optString("cover").isEmpty()) {
            Glide.with(this.activity).clear(cover);
            cover.setImageResource(R.drawable.ic_image_photo_album);
        } else {
            Glide.with(this.activity).load(album.optString("cover")).into(cover);
        }
        return view;
    }
}
