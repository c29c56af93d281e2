package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Routes this bound view's clicks to onViewClicked as well; all five listeners share that method.
 */
class SearchUserProfileClickListener5 extends b_2 {
    final SearchUserProfileActivity target;
    final SearchUserProfileActivity_ViewBinding binding;

    SearchUserProfileClickListener5(SearchUserProfileActivity_ViewBinding binding, SearchUserProfileActivity searchUserProfileActivity) {
        this.binding = binding;
        this.target = searchUserProfileActivity;
    }

    @Override
    public void a(View view) {
        this.target.onViewClicked(view);
    }
}
