/*
 * Launches the add-store screen for a result whenever the view this listener is attached to is
 * clicked.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.Intent;
import android.view.View;

class AddStoreClickListener implements View.OnClickListener {
    final MaterialStoreListActivity activity;
    AddStoreClickListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddMaterialStoreActivity.class);
        // The result comes back to the list activity under request code 8808, which separates it
        // from other screens that activity starts.
        activity.startActivityForResult(intent, 8808);
    }
}
