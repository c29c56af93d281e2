/*
 * Applies a class tapped in the album list's filter dialog. It shows the class name on the class
 * filter, stores the id both as the view tag and in the activity's classId, closes the dialog and
 * then reloads the albums through initContexts.
 */
package com.fensaro.galleryModule;

import android.view.View;

import java.util.ArrayList;

class ClassFilterItemClickListener implements View.OnClickListener {
    final GalleryAlbumListActivity.SelectionAdapter holder;
    final int position;

    ClassFilterItemClickListener(GalleryAlbumListActivity.SelectionAdapter selectionAdapter, int position) {
        this.holder = selectionAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.holder.activity.classFilter.setText(this.holder.classes.get(this.position).getName());
        this.holder.activity.classFilter.setTag(this.holder.classes.get(this.position).getId());
        // The id is stored as returned, with no string conversion, in both the tag and classId.
        this.holder.activity.classId = this.holder.classes.get(this.position).getId();
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.holder.classes.get(this.position));
        this.holder.activity.dialog.dismiss();
        this.holder.activity.initContexts();
    }
}
