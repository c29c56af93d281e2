package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Same forwarding as the other click listeners; onViewClicked gets the View, since all five
 * bindings share it.
 */
class SearchUserProfileClickListener2 extends b_2 {
    final SearchUserProfileActivity target;
    final SearchUserProfileActivity_ViewBinding binding;

    SearchUserProfileClickListener2(SearchUserProfileActivity_ViewBinding binding, SearchUserProfileActivity searchUserProfileActivity) {
        this.binding = binding;
        this.target = searchUserProfileActivity;
    }

    @Override
    public void a(View view) {
        this.target.onViewClicked(view);
    }
}
