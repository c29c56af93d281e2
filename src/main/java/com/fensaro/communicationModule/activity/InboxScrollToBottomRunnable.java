/*
 * When run, scrolls the message list to the last item the adapter reports, and does nothing while
 * chatAdapter is null.
 */
package com.fensaro.communicationModule.activity;

class InboxScrollToBottomRunnable implements Runnable
{
    final InboxChatMainScreenActivity activity;

    InboxScrollToBottomRunnable(InboxChatMainScreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if (activity.chatAdapter != null)
        {
            activity.recyclerViewChatMessages.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
        }
    }
}
