/*
 * Dialog button handler that carries the arguments for one comment deletion. When the button is
 * clicked, it passes them unchanged to deleteComment on the details screen and then closes the
 * dialog.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

class ConfirmSubmitListener implements DialogInterface.OnClickListener {

    final DiscussionDetails details;
    final DiscussionDetails.CommentAdapter adapter;
    /**
     * This field is named dialog, but it holds an activity, and it is passed through as is.
     */
    final AppCompatActivity dialog;
    final JSONObject object;
    final boolean flag;

    ConfirmSubmitListener(DiscussionDetails details, DiscussionDetails.CommentAdapter adapter, AppCompatActivity dialog, JSONObject object, boolean flag) {
        this.details = details;
        this.adapter = adapter;
        this.dialog = dialog;
        this.object = object;
        this.flag = flag;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        details.deleteComment(adapter, dialog, object, flag);
        dialogInterface.dismiss();
    }
}
