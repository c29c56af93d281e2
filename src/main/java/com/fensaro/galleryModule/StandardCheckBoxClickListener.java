/*
 * Toggles standard ids in a multi-select list. Row 0 is a "select all" row, and row n maps to
 * standards entry n - 1. Selected ids are kept as strings in the adapter's selectedStandardIds,
 * and the adapter redraws after every change.
 */
package com.fensaro.galleryModule;

import android.view.View;

class StandardCheckBoxClickListener implements View.OnClickListener {
    final GalleryCreateAlbum.AlbumAdapter adapter;
    final int position;
    final GalleryCreateAlbum.AlbumAdapter.AlbumViewHolder holder;

    StandardCheckBoxClickListener(GalleryCreateAlbum.AlbumAdapter albumAdapter, int position, GalleryCreateAlbum.AlbumAdapter.AlbumViewHolder albumViewHolder) {
        this.adapter = albumAdapter;
        this.position = position;
        this.holder = albumViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Position 0 is the "select all" row
        if (this.position == 0) {
            // The set is rebuilt from nothing. If row 0 is now checked, every standard id is
            // added; if it is unchecked, the set stays empty.
            this.adapter.selectedStandardIds.clear();
            // A CheckBox toggles itself before its click listener runs, so this reads the new
            // state.
            if (this.holder.checkBox.isChecked()) {
                for (int i = 0; i < this.adapter.standards.size(); i++) {
                    this.adapter.selectedStandardIds.add("" + this.adapter.standards.get(i).getId());
                }
            }
            this.adapter.notifyDataSetChanged();
            return;
        }
        // Example: position 1 refers to standards.get(0). Its id is converted with "" + to match
        // the stored strings, then removed if present or added if not.
        if (this.adapter.selectedStandardIds.contains("" + this.adapter.standards.get(this.position - 1).getId())) {
            this.adapter.selectedStandardIds.remove("" + this.adapter.standards.get(this.position - 1).getId());
        } else {
            this.adapter.selectedStandardIds.add("" + this.adapter.standards.get(this.position - 1).getId());
        }
        this.adapter.notifyDataSetChanged();
    }
}
