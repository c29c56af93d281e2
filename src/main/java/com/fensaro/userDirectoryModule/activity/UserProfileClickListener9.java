/*
 * Click listener built on ButterKnife's debouncing base; it routes the tapped view to
 * UserProfileActivity.onViewClicked.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileClickListener9 extends DebouncingOnClickListener {
    final UserProfileActivity_ViewBinding binding;
    final UserProfileActivity activity;

    UserProfileClickListener9(UserProfileActivity_ViewBinding binding, UserProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class calls this after filtering rapid repeat clicks, then the view goes straight
     * on.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
