/*
 * ButterKnife click binding that sends debounced clicks on its view to the activity's shared
 * onViewClicked handler.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchUserProfileClickListener1 extends DebouncingOnClickListener {
    final SearchUserProfileActivity target;
    final SearchUserProfileActivity_ViewBinding binding;

    SearchUserProfileClickListener1(SearchUserProfileActivity_ViewBinding binding, SearchUserProfileActivity searchUserProfileActivity) {
        this.binding = binding;
        this.target = searchUserProfileActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged, so onViewClicked tells which control was tapped from
        // the view it receives.
        this.target.onViewClicked(view);
    }
}
