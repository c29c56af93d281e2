package com.fensaro.discussionModule;

import android.view.View;

import com.fensaro.common.NetworkUtil;

import org.json.JSONObject;

class RemoveAttachmentClickListener implements View.OnClickListener {

    final AddDiscussion.AttachmentAdapter adapter;
    final int position;
    final JSONObject attachment;

    RemoveAttachmentClickListener(AddDiscussion.AttachmentAdapter adapter, int position, JSONObject attachment) {
        this.adapter = adapter;
        this.position = position;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        // The same position is removed from the adapter list, attachmentTypes and attachmentList,
        // so all three must stay index-aligned.
        adapter.attachments = NetworkUtil.removeItem(position, adapter.attachments);
        AddDiscussion.attachmentTypes.remove(position);
        AddDiscussion.attachmentList = NetworkUtil.removeItem(position, AddDiscussion.attachmentList);
        // editAttachmentList holds only the files added on this screen, not those the discussion
        // already has, so the attachment is found there by itself and leaves it with its type
        // label.
        for (int i = 0; i < AddDiscussion.editAttachmentList.length(); i++) {
            if (AddDiscussion.editAttachmentList.opt(i) == attachment) {
                AddDiscussion.editAttachmentList = NetworkUtil.removeItem(i, AddDiscussion.editAttachmentList);
                AddDiscussion.editAttachmentTypes.remove(i);
                break;
            }
        }
        // Only attachments with an attachment_id are recorded as deleted. Others are just dropped
        // from the lists.
        if(attachment.has("attachment_id"))
            AddDiscussion.deletedAttachments.add(attachment.optString("attachment_id"));
        adapter.discussion.attachmentAdapter.notifyDataSetChanged();
    }
}
