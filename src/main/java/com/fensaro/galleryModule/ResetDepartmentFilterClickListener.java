/*
 * Clears the department filter by writing the tag "0" and the all-departments label, then reloads
 * the standards and closes the dialog. The album list itself is not reloaded here.
 */
package com.fensaro.galleryModule;

import android.view.View;

import com.school365.csi.R;

class ResetDepartmentFilterClickListener implements View.OnClickListener {
    final GalleryAlbumListActivity activity;

    ResetDepartmentFilterClickListener(GalleryAlbumListActivity galleryAlbumListActivity) {
        this.activity = galleryAlbumListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.departmentFilter.setTag("0");
        this.activity.departmentFilter.setText(this.activity.getString(R.string.all_departments));
        this.activity.loadStandards();
        this.activity.dialog.dismiss();
    }
}
