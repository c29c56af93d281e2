/*
 * Turns each app bar offset into the fraction of its scroll range still open, then sets the
 * activity's collapsing toolbar title and the visibility of its app bar container from that
 * fraction.
 */
package com.fensaro.userSummery.activity;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final UserSummeryDetailsActivity activity;

    AppBarOffsetListener(UserSummeryDetailsActivity activity) {
        this.activity = activity;
    }

    // Shows the title in the toolbar once the app bar is collapsed past half way
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 1.0 means fully expanded and 0.0 fully collapsed; a range of 200 with offset -60 gives 1
        // - 60/200 = 0.7.
        float percentage = 1.0f - (((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange()));
        if (percentage == 1.0f) {
            activity.collapsingToolbar.setTitle("");
            activity.llAppbarContainer.setVisibility(View.VISIBLE);
        }
        if (percentage == 0.0f) {
            activity.collapsingToolbar.setTitle(activity.collapsedTitle);
            activity.llAppbarContainer.setVisibility(View.INVISIBLE);
        }
        // This last check sets the final state on every call: 0.7 shows the container with no
        // title, while 0.5 or less, such as 0.25 at offset -150, shows collapsedTitle.
        if (percentage > 0.5d) {
            activity.collapsingToolbar.setTitle("");
            activity.llAppbarContainer.setVisibility(View.VISIBLE);
            return;
        }
        activity.collapsingToolbar.setTitle(activity.collapsedTitle);
        activity.llAppbarContainer.setVisibility(View.INVISIBLE);
    }
}
