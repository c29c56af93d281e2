/*
 * On every global layout pass, subtracts the main container's height from the root view's height.
 * If the gap exceeds 200 dp, it smoothly scrolls the form to its bottom.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final FacultyApplyLeaveActivity activity;

    KeyboardVisibilityListener(FacultyApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        // The gap is the height the container lacks. For example, a 2000 px root and a 1200 px
        // container give 800 px.
        int heightDiff = activity.mainContainer.getRootView().getHeight()
                - activity.mainContainer.getHeight();

        // This runs on each layout pass, so the form scrolls again every time the gap stays above
        // the threshold.
        if (heightDiff > FacultyApplyLeaveActivity.dpToPx(activity.activity, 200.0F)) { // if more than 200 dp, it's probably a keyboard...
            activity.scrollContainer.setSmoothScrollingEnabled(true);
            activity.scrollContainer.fullScroll(View.FOCUS_DOWN);
        }
    }
}
