/*
 * Validates the store name typed in the dialog and, when it is non-empty and the device is online,
 * passes it with the dialog's progress bar, dialog, mode flag and store id to
 * MaterialStoreFragment.submitStore.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.NetworkUtil;
import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

class CreateStoreClickListener implements View.OnClickListener {

    final MaterialStoreFragment fragment;
    final EditText nameInput;
    final ProgressBar progressBar;
    final Dialog dialog;
    final Boolean useClassId;
    final String storeId;

    CreateStoreClickListener(MaterialStoreFragment fragment, EditText nameInput, ProgressBar progressBar, Dialog dialog, Boolean useClassId, String storeId) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.useClassId = useClassId;
        this.storeId = storeId;
    }

    @Override
    public void onClick(View v) {
        // Clears any global progress indicator and briefly disables the tapped view, guarding
        // against repeated taps.
        CommonUtils.hideProgress();
        AppUtils.disableViewBriefly(v);
        String storeName = nameInput.getText().toString().trim();

        // A name of only spaces trims to empty and gets the prompt toast; when offline nothing
        // happens and the dialog stays open.
        if (storeName != null && storeName.length() != 0) {
            if (NetworkUtil.isConnected(this.fragment.context)) {
                this.fragment.submitStore(storeName, this.progressBar, this.dialog, this.useClassId, this.storeId);
            }
        } else {
            Toast.makeText(this.fragment.activity, fragment.getResources().getString(R.string.v_please_enter_store_name), Toast.LENGTH_SHORT).show();
        }
    }
}
