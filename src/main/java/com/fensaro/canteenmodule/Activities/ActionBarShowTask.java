package com.fensaro.canteenmodule.Activities;

import android.view.View;

/**
 * Shows the bar with the back button above the expanded food sheet.
 */
class ActionBarShowTask implements Runnable {

    final CanteenSheetCallback callback;

    ActionBarShowTask(CanteenSheetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.bgLinerLayout.setVisibility(View.VISIBLE);
    }
}
