/*
 * Click handler that opens the activity's date picker dialog whenever the view it is attached to
 * is tapped.
 */
package com.fensaro.canteenmodule.Activities;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final CanteenMenuViewActivity activity;

    ActionClickListener(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePickerDialog();
    }
}
