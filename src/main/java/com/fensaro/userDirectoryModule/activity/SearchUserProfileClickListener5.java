/*
 * Debounced click binding for another control, sending its clicks to the activity's single
 * onViewClicked method.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchUserProfileClickListener5 extends DebouncingOnClickListener {
    final SearchUserProfileActivity target;
    final SearchUserProfileActivity_ViewBinding binding;

    SearchUserProfileClickListener5(SearchUserProfileActivity_ViewBinding binding, SearchUserProfileActivity searchUserProfileActivity) {
        this.binding = binding;
        this.target = searchUserProfileActivity;
    }

    @Override
    public void doClick(View view) {
        // The binding field is held alongside the target; only the target is used when a click
        // arrives.
        this.target.onViewClicked(view);
    }
}
