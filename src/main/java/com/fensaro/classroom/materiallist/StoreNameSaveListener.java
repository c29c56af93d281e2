/*
 * Save action for the store name: takes the trimmed text from nameInput and hands it, with the
 * progress bar and dialog, to editStoreName.
 */
package com.fensaro.classroom.materiallist;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fensaro.common.NetworkUtil;
import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

class StoreNameSaveListener implements View.OnClickListener {
    final MaterialListFragment owner;
    final EditText nameInput;
    final ProgressBar progressBar;
    final Dialog dialog;

    StoreNameSaveListener(MaterialListFragment owner, EditText nameInput,
                          ProgressBar progressBar, Dialog dialog) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        // Because of the trim, input made only of spaces counts as empty and shows the enter-name
        // toast instead of sending a request.
        String name = nameInput.getText().toString().trim();
        if (name != null && name.length() != 0) {
            // Without a connection, nothing happens: no request, no message, and the dialog stays
            // open.
            if (NetworkUtil.isConnected(owner.context)) {
                owner.editStoreName(name, progressBar, dialog);
            }
        } else {
            Toast.makeText(owner.activity,
                    owner.getResources().getString(R.string.v_please_enter_store_name),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
