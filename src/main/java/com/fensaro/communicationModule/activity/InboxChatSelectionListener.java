/*
 * Drives multi-select of chat messages. A tap selects one message only while the adapter is not in
 * selection mode; once it is, long presses toggle messages in and out. Each change sets the
 * message's selected flag, updates the selectedMessages map keyed by message id, redraws the row
 * and then updates the selection toolbar.
 */
package com.fensaro.communicationModule.activity;

import android.view.View;

import com.fensaro.communicationModule.utils.RecyclerItemClickListener;

class InboxChatSelectionListener implements RecyclerItemClickListener.OnItemClickListener
{
    final InboxChatMainScreenActivity activity;

    InboxChatSelectionListener(InboxChatMainScreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        // Only starts a selection when none is active yet
        if (activity.chatAdapter.isSelectionMode())
        {
            return;
        }

        // Messages with view type 3 are never selected by a tap.
        if (activity.messages.get(position).getViewType() == 3)
        {
            return;
        }

        activity.messages.get(position).setSelected(true);
        activity.chatAdapter.notifyItemChanged(position);

        // The map is keyed by message id, so the same message never takes two entries.
        activity.selectedMessages.put(activity.messages.get(position).getMessageId(), activity.messages.get(position));
        // The toolbar is updated after the map changes so it sees the new selection.
        activity.updateSelectionToolbar();
    }

    @Override
    public void onItemLongClick(View view, int position)
    {
        // Long presses do nothing until the adapter reports selection mode.
        if (!activity.chatAdapter.isSelectionMode())
        {
            return;
        }

        // View types 0, 1 and 2 toggle in the same way; any other type, including 3, is ignored.
        if (activity.messages.get(position).getViewType() == 0)
        {
            if (activity.messages.get(position).isSelected())
            {
                activity.messages.get(position).setSelected(false);
                // Removing by id keeps the map matching the message's flag.
                activity.selectedMessages.remove(activity.messages.get(position).getMessageId());
            }
            else
            {
                activity.messages.get(position).setSelected(true);
                activity.selectedMessages.put(activity.messages.get(position).getMessageId(), activity.messages.get(position));
            }

            activity.chatAdapter.notifyItemChanged(position);
            activity.updateSelectionToolbar();
        }
        else if (activity.messages.get(position).getViewType() == 1)
        {
            if (activity.messages.get(position).isSelected())
            {
                activity.messages.get(position).setSelected(false);
                activity.selectedMessages.remove(activity.messages.get(position).getMessageId());
            }
            else
            {
                activity.messages.get(position).setSelected(true);
                activity.selectedMessages.put(activity.messages.get(position).getMessageId(), activity.messages.get(position));
            }

            activity.chatAdapter.notifyItemChanged(position);
            activity.updateSelectionToolbar();
        }
        else if (activity.messages.get(position).getViewType() == 2)
        {
            if (activity.messages.get(position).isSelected())
            {
                activity.messages.get(position).setSelected(false);
                activity.selectedMessages.remove(activity.messages.get(position).getMessageId());
            }
            else
            {
                activity.messages.get(position).setSelected(true);
                activity.selectedMessages.put(activity.messages.get(position).getMessageId(), activity.messages.get(position));
            }

            activity.chatAdapter.notifyItemChanged(position);
            activity.updateSelectionToolbar();
        }
    }
}
