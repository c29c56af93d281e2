package com.fensaro.canteenmodule.Activities;

import android.view.View;

/**
 * Hides the bar with the back button once the food sheet is hidden.
 */
class ActionBarHideTask implements Runnable {

    final CanteenSheetCallback callback;

    ActionBarHideTask(CanteenSheetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.bgLinerLayout.setVisibility(View.GONE);
    }
}
