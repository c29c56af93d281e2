/*
 * Closes the files list when its back control is tapped. If the activity's backPressFlag is 1, the
 * material store list is started first; any other value just finishes.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.Intent;
import android.view.View;

class MaterialFilesBackListener implements View.OnClickListener {
    final MaterialFilesListActivity activity;

    MaterialFilesBackListener(MaterialFilesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.backPressFlag == 1) {
            activity.startActivity(new Intent(activity.context, MaterialStoreListActivity.class));
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
