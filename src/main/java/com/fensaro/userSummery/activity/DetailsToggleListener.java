/*
 * Forwards each click, from whichever view it is set on, to the activity's toggleDetails.
 */
package com.fensaro.userSummery.activity;

import android.view.View;

class DetailsToggleListener implements View.OnClickListener {
    final UserSummeryDetailsActivity activity;

    DetailsToggleListener(UserSummeryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleDetails();
    }
}
