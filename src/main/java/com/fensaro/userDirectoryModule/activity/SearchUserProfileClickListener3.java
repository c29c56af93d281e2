/*
 * Debounced click binding for one more control of the search screen, passing its clicks to
 * onViewClicked.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchUserProfileClickListener3 extends DebouncingOnClickListener {
    final SearchUserProfileActivity target;
    final SearchUserProfileActivity_ViewBinding binding;

    SearchUserProfileClickListener3(SearchUserProfileActivity_ViewBinding binding, SearchUserProfileActivity searchUserProfileActivity) {
        this.binding = binding;
        this.target = searchUserProfileActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity does the work; this class only connects the view to onViewClicked and
        // suppresses quick double taps.
        this.target.onViewClicked(view);
    }
}
