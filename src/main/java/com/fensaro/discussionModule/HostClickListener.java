/*
 * Click listener that holds a DiscussionFragment; its onClick body is empty, so clicks change
 * nothing.
 */
package com.fensaro.discussionModule;

import android.view.View;

class HostClickListener implements View.OnClickListener {

    final DiscussionFragment host;

    HostClickListener(DiscussionFragment host) {
        this.host = host;
    }

    @Override
    public void onClick (View v)
    {

    }
}
