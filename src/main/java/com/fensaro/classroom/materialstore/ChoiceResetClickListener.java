/*
 * Handles the non-image option of the same choice dialog. It clears isImage on the owning
 * MaterialAddFragment, opens its general file picker instead of fileHelper.pickImage, and closes
 * the dialog.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;

import com.fensaro.Utils.AppUtils;

class ChoiceResetClickListener implements View.OnClickListener {
    final MaterialAddFragment owner;
    final Dialog dialog;

    ChoiceResetClickListener(MaterialAddFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        this.owner.isImage = false;
        this.owner.openFilePicker();
        this.dialog.dismiss();
    }
}
