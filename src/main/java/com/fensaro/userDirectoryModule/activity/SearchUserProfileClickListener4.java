/*
 * ButterKnife click binding whose debounced clicks on its view are passed to
 * SearchUserProfileActivity.onViewClicked.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchUserProfileClickListener4 extends DebouncingOnClickListener {
    final SearchUserProfileActivity target;
    final SearchUserProfileActivity_ViewBinding binding;

    SearchUserProfileClickListener4(SearchUserProfileActivity_ViewBinding binding, SearchUserProfileActivity searchUserProfileActivity) {
        this.binding = binding;
        this.target = searchUserProfileActivity;
    }

    @Override
    public void doClick(View view) {
        // Because all these listeners call the same method, a change to click handling is made in
        // onViewClicked.
        this.target.onViewClicked(view);
    }
}
