/*
 * Resets the standard and class filters together. If the standards list exists, it shows the
 * all-standards label and the grid, reloads standards, sets standardId and classId to "0", reloads
 * the albums and refills the selected classes. Otherwise it hides the grid. The dialog is closed
 * in both cases.
 */
package com.fensaro.galleryModule;

import android.view.View;

import com.school365.csi.R;

class ResetAllFilterClickListener implements View.OnClickListener {
    final GalleryAlbumListActivity activity;

    ResetAllFilterClickListener(GalleryAlbumListActivity galleryAlbumListActivity) {
        this.activity = galleryAlbumListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.activity.standards != null) {
            this.activity.standardFilter.setText(this.activity.getString(R.string.allStandard));
            this.activity.galleryGrid.setVisibility(View.VISIBLE);
            this.activity.loadStandards();
            // "0" is the value every reset listener here writes for the all-items choice.
            this.activity.standardId = "0";
            this.activity.classId = "0";
            this.activity.initContexts();
            this.activity.fillSelectedClasses();
        } else {
            this.activity.galleryGrid.setVisibility(View.GONE);
        }
        this.activity.dialog.dismiss();
    }
}
