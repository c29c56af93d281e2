package com.fensaro.galleryModule;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import java.util.List;

/**
 * Confirms the standard choice in the create-album dialog. It copies the selected ids into the
 * screen's selectedStandardIds and builds a comma-separated label from the matching standards. The
 * label, or the all-standards text when every standard is picked, goes on standardView, and the
 * dialog is cancelled. An empty choice shows a toast and keeps the dialog open.
 */
class StandardSelectConfirmClickListener implements View.OnClickListener {
    final GalleryCreateAlbum album;
    final List standards;

    StandardSelectConfirmClickListener(GalleryCreateAlbum galleryCreateAlbum, List list) {
        this.album = galleryCreateAlbum;
        this.standards = list;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // With no selection object or no id list, nothing changes and the dialog stays open.
        if (this.album.selection == null || this.album.selection.getSelectedStandardIds() == null) {
            return;
        }
        if (this.album.selection.getSelectedStandardIds().size() <= 0) {
            Activity activity = this.album;
            Toast.makeText(activity, activity.getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
            return;
        }
        // The screen's set is replaced, so standards unticked in the dialog are removed.
        this.album.selectedStandardIds.clear();
        this.album.selectedStandardIds.addAll(this.album.selection.getSelectedStandardIds());
        // Names follow the order of the standards list. Each one is prefixed with ", ", so for two
        // matches the builder holds ", X, Y".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.standards.size(); i++) {
            if (this.album.selectedStandardIds.contains("" + ((GalleryCreateAlbum.StandardEntry) this.standards.get(i)).getId())) {
                sb.append(", ");
                sb.append(((GalleryCreateAlbum.StandardEntry) this.standards.get(i)).getName());
            }
        }
        // This compares counts only: as many ids as standards shows the all-standards text.
        if (this.album.selectedStandardIds.size() >= this.standards.size()) {
            this.album.standardView.setText(this.album.getString(R.string.allStandard));
        } else {
            // Cuts the leading ", ", turning ", X, Y" into "X, Y".
            sb.replace(0, 2, "");
            this.album.standardView.setText(sb.toString());
        }
        this.album.dialog.cancel();
    }
}
