/*
 * Clears the class filter. When selectedClasses is non-null, it shows the all-classes label and
 * the grid, sets classId to "0" and reloads the albums. A null selectedClasses hides the grid
 * instead. The dialog is closed either way.
 */
package com.fensaro.galleryModule;

import android.view.View;

import com.school365.csi.R;

class ResetClassFilterClickListener implements View.OnClickListener {
    final GalleryAlbumListActivity activity;

    ResetClassFilterClickListener(GalleryAlbumListActivity galleryAlbumListActivity) {
        this.activity = galleryAlbumListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.activity.selectedClasses != null) {
            this.activity.classFilter.setText(this.activity.getString(R.string.all_classes));
            this.activity.galleryGrid.setVisibility(View.VISIBLE);
            this.activity.classId = "0";
            this.activity.initContexts();
        } else {
            this.activity.galleryGrid.setVisibility(View.GONE);
        }
        this.activity.dialog.dismiss();
    }
}
