/*
 * Applies a standard tapped in the filter dialog. It shows the standard's name, stores its id as a
 * string tag and in standardId, and sets classId to "0". It then refills the selected classes,
 * closes the dialog and reloads the albums.
 */
package com.fensaro.galleryModule;

import android.view.View;

import java.util.ArrayList;

class StandardFilterItemClickListener implements View.OnClickListener {
    final GalleryAlbumListActivity.SelectionAdapter holder;
    final int position;

    StandardFilterItemClickListener(GalleryAlbumListActivity.SelectionAdapter selectionAdapter, int position) {
        this.holder = selectionAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.activity.standardFilter.setText(this.holder.standards.get(this.position).getName());
        this.holder.activity.standardFilter.setTag("" + this.holder.standards.get(this.position).getId());
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.holder.standards.get(this.position));
        this.holder.activity.standardId = this.holder.standards.get(this.position).getId();
        // A class chosen under the previous standard is dropped. This happens before
        // fillSelectedClasses and initContexts run, so neither one sees the old class.
        this.holder.activity.classId = "0";
        this.holder.activity.fillSelectedClasses();
        this.holder.activity.dialog.dismiss();
        this.holder.activity.initContexts();
    }
}
