/*
 * Toggles department ids in a multi-select list. Row 0 is a "select all" row, and row n maps to
 * departments entry n - 1. Selected ids are kept as strings in the adapter's
 * selectedDepartmentIds, and the adapter redraws after every change.
 */
package com.fensaro.galleryModule;

import android.view.View;

class ClassCheckBoxClickListener implements View.OnClickListener {
    final GalleryCreateAlbum.AlbumAdapter adapter;
    final int position;
    final GalleryCreateAlbum.AlbumAdapter.AlbumViewHolder holder;

    ClassCheckBoxClickListener(GalleryCreateAlbum.AlbumAdapter albumAdapter, int position, GalleryCreateAlbum.AlbumAdapter.AlbumViewHolder albumViewHolder) {
        this.adapter = albumAdapter;
        this.position = position;
        this.holder = albumViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Position 0 is the "select all" row
        if (this.position == 0) {
            // The set is rebuilt from nothing. If row 0 is now checked, every department id is
            // added; if it is unchecked, the set stays empty.
            this.adapter.selectedDepartmentIds.clear();
            // A CheckBox toggles itself before its click listener runs, so this reads the state
            // the user just chose.
            if (this.holder.checkBox.isChecked()) {
                for (int i = 0; i < this.adapter.departments.size(); i++) {
                    this.adapter.selectedDepartmentIds.add("" + this.adapter.departments.get(i).getId());
                }
            }
            this.adapter.notifyDataSetChanged();
            return;
        }
        // Example: position 3 refers to departments.get(2). Its id is turned into a string with ""
        // + so it matches the stored form, then removed if already present or added if not.
        if (this.adapter.selectedDepartmentIds.contains("" + this.adapter.departments.get(this.position - 1).getId())) {
            this.adapter.selectedDepartmentIds.remove("" + this.adapter.departments.get(this.position - 1).getId());
        } else {
            this.adapter.selectedDepartmentIds.add("" + this.adapter.departments.get(this.position - 1).getId());
        }
        this.adapter.notifyDataSetChanged();
    }
}
