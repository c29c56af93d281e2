/*
 * Forwards clicks to the activity's shared onViewClicked handler, passing the clicked view so the
 * handler can tell which control fired. The ButterKnife base class filters rapid repeats first.
 * The binding attaches this listener to txtInstAddress2.
 */
package com.fensaro.instituteProfile.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressClickListener extends DebouncingOnClickListener {
    final InstituteProfileActivity_ViewBinding binding;

    final InstituteProfileActivity activity;

    AddressClickListener(InstituteProfileActivity_ViewBinding binding,
                         InstituteProfileActivity instituteProfileActivity) {
        this.binding = binding;
        this.activity = instituteProfileActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
