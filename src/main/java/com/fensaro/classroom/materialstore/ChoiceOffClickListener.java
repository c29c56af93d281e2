/*
 * Handles one option of the image-source choice dialog. It marks the owning MaterialAddFragment as
 * picking an image with isUriSource set to false, asks its fileHelper to pick the image, and then
 * closes the dialog.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class ChoiceOffClickListener implements View.OnClickListener {
    final MaterialAddFragment owner;
    final Dialog dialog;

    ChoiceOffClickListener(MaterialAddFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        this.owner.isUriSource = false;
        this.owner.isImage = true;
        this.owner.fileHelper.pickImage(this.owner, this.owner.activity, this.owner.isUriSource);
        this.dialog.dismiss();
    }
}
