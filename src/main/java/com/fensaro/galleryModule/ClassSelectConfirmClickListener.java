/*
 * Confirms the class choice in the create-album dialog. It copies the dialog's selected ids into
 * the screen's selectedClassIds and builds a comma-separated label from the classes whose ids
 * match. The label, or the all-classes text when every class is picked, goes on classView, and the
 * dialog is cancelled. An empty choice shows a toast and keeps the dialog open.
 */
package com.fensaro.galleryModule;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import java.util.List;

class ClassSelectConfirmClickListener implements View.OnClickListener {
    final GalleryCreateAlbum album;
    final List classes;

    ClassSelectConfirmClickListener(GalleryCreateAlbum galleryCreateAlbum, List list) {
        this.album = galleryCreateAlbum;
        this.classes = list;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // With no selection object or no id list, nothing changes and the dialog stays open.
        if (this.album.selection == null || this.album.selection.getSelectedClassIds() == null) {
            return;
        }
        if (this.album.selection.getSelectedClassIds().size() <= 0) {
            Activity activity = this.album;
            Toast.makeText(activity, activity.getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
            return;
        }
        // The screen's set is replaced, not merged, so classes dropped in the dialog are removed
        // here too.
        this.album.selectedClassIds.clear();
        this.album.selectedClassIds.addAll(this.album.selection.getSelectedClassIds());
        // Names follow the order of the classes list, not the order of selection. Each name is
        // prefixed with ", ", so for A and B the builder holds ", A, B".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.classes.size(); i++) {
            if (this.album.selectedClassIds.contains("" + ((GalleryCreateAlbum.AlbumItem) this.classes.get(i)).getId())) {
                sb.append(", ");
                sb.append(((GalleryCreateAlbum.AlbumItem) this.classes.get(i)).getName());
            }
        }
        // This compares counts only, so selecting as many ids as there are classes shows the
        // all-classes text.
        if (this.album.selectedClassIds.size() >= this.classes.size()) {
            this.album.classView.setText(this.album.getString(R.string.all_classes));
        } else {
            // Removes the leading ", ", so ", A, B" becomes "A, B".
            sb.replace(0, 2, "");
            this.album.classView.setText(sb.toString());
        }
        this.album.dialog.cancel();
    }
}
