/*
 * Applies a department tapped in the filter dialog. It shows the department name, stores its id as
 * a string tag on the department filter, reloads the standards list and closes the dialog.
 */
package com.fensaro.galleryModule;

import android.view.View;

class DepartmentFilterItemClickListener implements View.OnClickListener {
    final GalleryAlbumListActivity.SelectionAdapter holder;
    final int position;

    DepartmentFilterItemClickListener(GalleryAlbumListActivity.SelectionAdapter selectionAdapter, int position) {
        this.holder = selectionAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.activity.departmentFilter.setText(this.holder.departments.get(this.position).getName());
        // "" + keeps the tag a String, the same type the department reset listener writes as "0".
        this.holder.activity.departmentFilter.setTag("" + this.holder.departments.get(this.position).getId());
        this.holder.activity.loadStandards();
        this.holder.activity.dialog.dismiss();
    }
}
