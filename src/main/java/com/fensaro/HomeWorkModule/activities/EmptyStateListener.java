/*
 * Shows or hides the "no data" text from the adapter's filtered row count; the text shows only
 * when the count is zero.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;

import com.fensaro.HomeWorkModule.adapters.HomeWorkStudentAdapter;

class EmptyStateListener implements HomeWorkStudentAdapter.OnFilterCountListener {
    final HomeWorkStudentListActivity activity;

    EmptyStateListener(HomeWorkStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterCountChanged(int count) {
        // For example, a search matching 3 students hides the text, and a search matching none
        // shows it.
        if (count == 0)
            activity.txtNoDataAvailable.setVisibility(View.VISIBLE);
        else
            activity.txtNoDataAvailable.setVisibility(View.GONE);
    }
}
