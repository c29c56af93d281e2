/*
 * Keeps the No and Yes upload radio buttons opposite each other whenever No changes, and records
 * upload permission 0 when No is checked.
 */
package com.fensaro.materialStoreModule.activity;

import android.util.Log;
import android.widget.CompoundButton;

class UploadNoToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AddMaterialStoreActivity activity;
    UploadNoToggleListener(AddMaterialStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            // isChecked is true in this branch, so uploadPermission becomes 0.
            activity.uploadPermission = isChecked ? 0 : 1;
            activity.radioBtnNoUpload.setChecked(true);
            activity.radioBtnYesUpload.setChecked(false);
            Log.d("AddMaterialStoreActivity", "onCheckedChanged: " + activity.uploadPermission);
        } else {
            // Unchecking No turns Yes on, while uploadPermission keeps whatever value it already
            // had.
            activity.radioBtnNoUpload.setChecked(false);
            activity.radioBtnYesUpload.setChecked(true);
            Log.d("AddMaterialStoreActivity", "onCheckedChanged: " + activity.uploadPermission);
        }
    }
}
