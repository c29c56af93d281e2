/*
 * Forwards clicks to the activity's shared onViewClicked handler with the clicked view, after the
 * ButterKnife base class filters rapid repeats. The binding attaches this listener to the
 * visit-website button.
 */
package com.fensaro.instituteProfile.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VisitWebClickListener extends DebouncingOnClickListener {
    final InstituteProfileActivity_ViewBinding binding;

    final InstituteProfileActivity activity;

    VisitWebClickListener(InstituteProfileActivity_ViewBinding binding,
                          InstituteProfileActivity instituteProfileActivity) {
        this.binding = binding;
        this.activity = instituteProfileActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
