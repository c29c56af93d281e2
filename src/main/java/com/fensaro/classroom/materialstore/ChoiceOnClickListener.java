/*
 * Handles the other image-source option beside ChoiceOffClickListener. The only difference is that
 * it sets isUriSource to true before the same fileHelper.pickImage call and dialog dismissal.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class ChoiceOnClickListener implements View.OnClickListener {
    final MaterialAddFragment owner;
    final Dialog dialog;

    ChoiceOnClickListener(MaterialAddFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        this.owner.isUriSource = true;
        this.owner.isImage = true;
        this.owner.fileHelper.pickImage(this.owner, this.owner.activity, this.owner.isUriSource);
        this.dialog.dismiss();
    }
}
