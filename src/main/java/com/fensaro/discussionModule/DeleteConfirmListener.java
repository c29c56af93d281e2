/*
 * Positive button of the delete-topic dialog. It asks the details screen to deactivate the
 * discussion held by the DeleteDiscussionClickListener that built the dialog.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

import com.fensaro.classroom.utill.CommonUtil;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteDiscussionClickListener holder;

    DeleteConfirmListener(DeleteDiscussionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // optString returns an empty string when "id" or "class_id" is absent.
        holder.details.deactivateDiscussion(holder.object.optString("id"), holder.object.optString("class_id"));
        CommonUtil.log("delete post");
    }
}
