package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Passes the click on to onViewClicked unchanged; the handler has only the View to tell the
 * sources apart.
 */
class SearchUserProfileClickListener3 extends b_2 {
    final SearchUserProfileActivity target;
    final SearchUserProfileActivity_ViewBinding binding;

    SearchUserProfileClickListener3(SearchUserProfileActivity_ViewBinding binding, SearchUserProfileActivity searchUserProfileActivity) {
        this.binding = binding;
        this.target = searchUserProfileActivity;
    }

    @Override
    public void a(View view) {
        this.target.onViewClicked(view);
    }
}
