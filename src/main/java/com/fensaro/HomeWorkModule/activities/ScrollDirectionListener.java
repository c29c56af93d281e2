/*
 * Drives the activity's navigation toggle from vertical scroll direction: scrolling up calls
 * toggleNavigation(false), scrolling down calls toggleNavigation(true).
 */
package com.fensaro.HomeWorkModule.activities;

import androidx.core.widget.NestedScrollView;

class ScrollDirectionListener implements NestedScrollView.OnScrollChangeListener{

    final HomeWorkAttachmentActivity activity;

    ScrollDirectionListener(HomeWorkAttachmentActivity context){
        activity = context;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // When scrollY is unchanged, as with a purely horizontal scroll, neither branch runs.
        if (scrollY < oldScrollY) {
            activity.toggleNavigation(false);
        }

        if (scrollY > oldScrollY) {
            activity.toggleNavigation(true);
        }
    }
}
