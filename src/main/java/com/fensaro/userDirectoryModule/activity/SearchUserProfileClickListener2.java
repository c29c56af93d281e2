/*
 * One of several identical click bindings; all of them send their view's debounced clicks to
 * SearchUserProfileActivity.onViewClicked.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchUserProfileClickListener2 extends DebouncingOnClickListener {
    final SearchUserProfileActivity target;
    final SearchUserProfileActivity_ViewBinding binding;

    SearchUserProfileClickListener2(SearchUserProfileActivity_ViewBinding binding, SearchUserProfileActivity searchUserProfileActivity) {
        this.binding = binding;
        this.target = searchUserProfileActivity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener filters rapid repeat clicks and calls doClick only for the
        // clicks it lets through.
        this.target.onViewClicked(view);
    }
}
