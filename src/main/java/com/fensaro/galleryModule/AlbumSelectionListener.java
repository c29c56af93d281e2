/*
 * Toggles album selection in the album adapter. Position 0 is a select-all row: its checkbox state
 * decides whether every album id is added or the selection stays empty. Any other position maps to
 * albumItems at position - 1 and flips that id in or out of selectedItems. Both paths refresh the
 * whole list.
 */
package com.fensaro.galleryModule;

import android.view.View;

class AlbumSelectionListener implements View.OnClickListener {

  final GalleryCreateAlbum.AlbumAdapter adapter;
  final int position;
  final GalleryCreateAlbum.AlbumAdapter.AlbumViewHolder holder;

  AlbumSelectionListener(GalleryCreateAlbum.AlbumAdapter adapter, int position,
      GalleryCreateAlbum.AlbumAdapter.AlbumViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    if (position == 0) {
      adapter.selectedItems.clear();
      if (holder.checkBox.isChecked()) {
        for (int i = 0; i < adapter.albumItems.size(); i++) {
          adapter.selectedItems.add(adapter.albumItems.get(i).getId() + "");
        }
      }
      adapter.notifyDataSetChanged();
    } else {
      // Ids are stored as strings, so this lookup and the removal match the same string form used
      // when adding.
      if (adapter.selectedItems.contains(adapter.albumItems.get(position - 1).getId() + "")) {
        adapter.selectedItems.remove(adapter.albumItems.get(position - 1).getId() + "");
      } else {
        adapter.selectedItems.add(adapter.albumItems.get(position - 1).getId() + "");
      }
      adapter.notifyDataSetChanged();
    }
  }
}
