/*
 * Does the same toggle as ToggleClassListClickListener: whatever view it is set on,
 * toggleClassList receives btToggleClassList.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

class ToggleClassListClickListener2 implements View.OnClickListener {
    final MaterialStoreListActivity activity;

    ToggleClassListClickListener2(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleClassList(activity.btToggleClassList);
    }
}
