/*
 * Closes the gallery screen on click by finishing the activity it was given at construction.
 */
package com.fensaro.instituteProfile.Utils;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MaterialListOpenViewActivity activity;

    CloseClickListener(MaterialListOpenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
