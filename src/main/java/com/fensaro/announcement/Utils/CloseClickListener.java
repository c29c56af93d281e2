package com.fensaro.announcement.Utils;

import android.view.View;

/**
 * The close button runs the same dialog.dismiss() call as hiding the sheet.
 */
class CloseClickListener implements View.OnClickListener {
    final AnnouncementLikeViewDialog dialog;

    CloseClickListener(AnnouncementLikeViewDialog announcementLikeViewDialog) {
        this.dialog = announcementLikeViewDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
