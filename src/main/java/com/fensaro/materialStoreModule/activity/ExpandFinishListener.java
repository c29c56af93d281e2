/*
 * Once the watched animation finishes, scrolls nsvClassList to lytExpandClassList. Waiting for the
 * end means the scroll uses the view's final bounds rather than mid-animation ones.
 */
package com.fensaro.materialStoreModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ExpandFinishListener implements AnimationUtils2.AnimationListener {
    final AddMaterialStoreActivity activity;
    ExpandFinishListener(AddMaterialStoreActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFinish() {
        AddMaterialStoreActivity.scrollToView(activity.nsvClassList, activity.lytExpandClassList);
    }
}
