/*
 * When the animation it listens to finishes, scrolls nsvClassList to lytExpandClassList, so the
 * scroll uses the target's final position.
 */
package com.fensaro.materialStoreModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ScrollToViewAnimationListener implements AnimationUtils2.AnimationListener {
    final MaterialStoreListActivity activity;

    ScrollToViewAnimationListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        MaterialStoreListActivity.scrollToView(activity.nsvClassList, activity.lytExpandClassList);
    }
}
