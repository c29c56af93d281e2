/*
 * Keeps the Yes and No upload radio buttons opposite each other whenever Yes changes, and records
 * upload permission 1 when Yes is checked.
 */
package com.fensaro.materialStoreModule.activity;

import android.util.Log;
import android.widget.CompoundButton;

class UploadYesToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AddMaterialStoreActivity activity;
    UploadYesToggleListener(AddMaterialStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // isChecked is true in this branch, so uploadPermission becomes 1.
            activity.uploadPermission = isChecked ? 1 : 0;
            activity.radioBtnNoUpload.setChecked(false);
            activity.radioBtnYesUpload.setChecked(true);
            Log.d("AddMaterialStoreActivity", "onCheckedChanged: " + activity.uploadPermission);
        } else {
            // Unchecking Yes turns No on, while uploadPermission keeps whatever value it already
            // had.
            activity.radioBtnNoUpload.setChecked(true);
            activity.radioBtnYesUpload.setChecked(false);
            Log.d("AddMaterialStoreActivity", "onCheckedChanged: " + activity.uploadPermission);
        }
    }
}
