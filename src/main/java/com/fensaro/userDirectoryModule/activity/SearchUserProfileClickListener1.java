package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on its bound view to the activity's shared onViewClicked, passing the clicked
 * View along.
 */
class SearchUserProfileClickListener1 extends b_2 {
    final SearchUserProfileActivity target;
    final SearchUserProfileActivity_ViewBinding binding;

    SearchUserProfileClickListener1(SearchUserProfileActivity_ViewBinding binding, SearchUserProfileActivity searchUserProfileActivity) {
        this.binding = binding;
        this.target = searchUserProfileActivity;
    }

    @Override
    public void a(View view) {
        this.target.onViewClicked(view);
    }
}
