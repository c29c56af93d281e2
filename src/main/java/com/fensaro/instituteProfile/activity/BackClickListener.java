/*
 * Closes the profile screen by finishing the activity when the attached view is tapped.
 */
package com.fensaro.instituteProfile.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final InstituteProfileActivity activity;

    BackClickListener(InstituteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
