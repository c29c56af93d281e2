/*
 * Deferred task that asks the activity to show its info tooltip anchored at the R.id.actionInfo
 * view.
 */
package com.fensaro.materialStoreModule.activity;

import com.school365.csi.R;

class ShowInfoTooltipRunnable implements Runnable {
    final MaterialStoreListActivity activity;

    ShowInfoTooltipRunnable(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showInfoTooltip(R.id.actionInfo);
    }
}
