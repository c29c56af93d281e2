/*
 * Tracks scrolling in the chat list. A drag sets the activity's isLoading flag, which turns on the
 * work in onScrolled. That work shows the last visible message's date and toggles the
 * scroll-to-bottom button and new-message count. It also requests older messages with
 * fetchMessages(1) when the first item is fully visible and hasMoreMessages is set. Every scroll
 * records unreadPosition.
 */
package com.fensaro.communicationModule.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;

class InboxMessageScrollListener extends RecyclerView.OnScrollListener
{
    final InboxChatMainScreenActivity activity;

    InboxMessageScrollListener(InboxChatMainScreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
        {
            // Until a drag sets isLoading, scrolls only update unreadPosition; the header, button
            // and paging are left alone.
            activity.isLoading = true;

            if (activity.isFirstLoad && activity.chatLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == activity.messages.size())
            {
                new Handler().postDelayed(() -> {
                    if (activity.isFirstLoad)
                    {
                        int lastItem = activity.chatLayoutManager.findLastCompletelyVisibleItemPosition();
                        int totalItems = activity.messages.size();
                    }
                }, 50);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        activity.unreadPosition = activity.chatLayoutManager.findLastVisibleItemPosition();

        if (activity.isLoading)
        {
            // The date header follows the created time of the last visible message, formatted by
            // AppUtils.formatChatDate.
            String createdTime = activity.messages.get(activity.unreadPosition).getCreatedAt();
            activity.txtChatConversationDate.setText(AppUtils.formatChatDate(createdTime));

            // The button appears once the item from findLastVisibleItemPosition() is more than two from the end. With 50
            // messages, position 47 shows it, while 48 or 49 hides it and resets the new message
            // count.
            if (activity.unreadPosition < (activity.messages.size() - 2))
            {
                activity.ivBottomScroll.setVisibility(View.VISIBLE);
            }
            else
            {
                activity.ivBottomScroll.setVisibility(View.GONE);
                activity.tvNewMessageCount.setText("");
                // Reaching the bottom resets newMessageCount, the value
                // InboxNewMessageCountUpdater shows, and hides its badge.
                activity.newMessageCount = 0;
                activity.tvNewMessageCount.setVisibility(View.GONE);
            }

            int firstPosition = activity.chatLayoutManager.findFirstCompletelyVisibleItemPosition();

            Log.i(InboxChatMainScreenActivity.logTag, " fetchMessageFromDatabaseAndServer>> " + activity.hasMoreMessages + " adpterSize " + activity.chatAdapter.getItemCount() + " / " + activity.messages.size());
            // Fetching with 1 happens only when position 0 is at findFirstCompletelyVisibleItemPosition() and the server reported more
            // messages.
            if (firstPosition == 0 && activity.hasMoreMessages)
            {
                // Mode 1 is used for this top-of-list case, while the receivers refetch with mode
                // 2.
                activity.fetchMessages(1);
            }
        }
    }
}
