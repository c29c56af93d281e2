/*
 * Scroll listener that calls the activity's animateSaveButton with false whenever the nested
 * content scrolls toward its top.
 */
package com.fensaro.HomeWorkModule.activities;

import androidx.core.widget.NestedScrollView;

/**
 * Hides the sheet when the content is scrolled up.
 */
class AddHomeWorkScrollListener implements NestedScrollView.OnScrollChangeListener {

    final AddHomeWorkActivity activity;

    AddHomeWorkScrollListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A smaller scrollY than before means an upward scroll, e.g. 120 to 80; downward or purely
        // horizontal changes do nothing.
        if (scrollY < oldScrollY) {
            activity.animateSaveButton(false);
        }
    }
}
