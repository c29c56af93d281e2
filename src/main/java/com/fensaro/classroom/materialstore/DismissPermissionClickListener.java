package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.FileHelper;

/**
 * The "upload video" choice of the add-material dialog: picks a video from the device, which comes
 * back as a media pick (not an image), then closes the dialog.
 */
class DismissPermissionClickListener implements View.OnClickListener {
    final MaterialAddFragment owner;
    final Dialog dialog;

    DismissPermissionClickListener(MaterialAddFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        this.owner.isImage = false;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        this.owner.startActivityForResult(intent, FileHelper.SELECT_MEDIA);
        this.dialog.dismiss();
    }
}
