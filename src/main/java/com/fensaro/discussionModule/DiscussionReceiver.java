/*
 * Refreshes the discussion's comment adapter on every broadcast it receives, without checking the
 * intent's action or extras.
 */
package com.fensaro.discussionModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DiscussionReceiver extends BroadcastReceiver
{

    final DiscussionDetails details;

    DiscussionReceiver(DiscussionDetails details)
    {
        this.details = details;
    }

    @Override
    public void onReceive (Context context, Intent intent)
    {
        details.commentAdapter.refresh();

    }
}
