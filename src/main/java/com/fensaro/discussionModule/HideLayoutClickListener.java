/*
 * Click handler that hides the RelativeLayout it was given by setting it to GONE, so the layout
 * also stops taking up space.
 */
package com.fensaro.discussionModule;

import android.view.View;
import android.widget.RelativeLayout;

class HideLayoutClickListener implements View.OnClickListener {

    final DiscussionFragment fragment;
    final RelativeLayout layout;


    HideLayoutClickListener(final DiscussionFragment DiscussionFragment, final RelativeLayout relativeLayout) {
        fragment = DiscussionFragment;
        layout = relativeLayout;
    }


    @Override
    public void onClick(View view) {
        layout.setVisibility(View.GONE);
    }
}
