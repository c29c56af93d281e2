/*
 * Performs the same action as ClassListToggleListener: a click hands btToggleClassList to the
 * add-store activity's toggleClassList.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

class ClassListToggleListener2 implements View.OnClickListener {
    final AddMaterialStoreActivity activity;
    ClassListToggleListener2(AddMaterialStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleClassList(activity.btToggleClassList);
    }
}
