/*
 * Shows the unread badge with newMessageCount, writing large counts as +99, and shakes it.
 */
package com.fensaro.communicationModule.activity;

import android.view.View;

class InboxNewMessageCountUpdater implements Runnable
{
	final InboxChatMainScreenActivity activity;

	InboxNewMessageCountUpdater(InboxChatMainScreenActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// Counts of 100 or more show "+99"; 99 itself shows "99".
		if (activity.newMessageCount > 99)
		{
			activity.tvNewMessageCount.setText("+99");
		}
		else
		{
			activity.tvNewMessageCount.setText(String.valueOf(activity.newMessageCount));
		}
		activity.tvNewMessageCount.setVisibility(View.VISIBLE);

		activity.animateShake(activity.tvNewMessageCount);
	}
}
