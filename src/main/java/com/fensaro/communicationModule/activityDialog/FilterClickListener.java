/*
 * Click listener set on the filter button of the new-topic screen; it holds a reference to that
 * screen.
 */
package com.fensaro.communicationModule.activityDialog;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final CreateNewTopicActivityDialog dialog;

    FilterClickListener(CreateNewTopicActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
