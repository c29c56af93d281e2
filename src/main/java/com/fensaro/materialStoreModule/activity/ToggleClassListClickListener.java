/*
 * Click handler that toggles the class list through the activity, always passing btToggleClassList
 * rather than the clicked view.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

class ToggleClassListClickListener implements View.OnClickListener {
    final MaterialStoreListActivity activity;

    ToggleClassListClickListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleClassList(activity.btToggleClassList);
    }
}
