/*
 * Starts deleting a discussion from the options popup. It closes the popup and asks for
 * confirmation in a dialog. Delete hands the discussion object to DeleteConfirmListener, and the
 * cancel button changes nothing.
 */
package com.fensaro.discussionModule;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.school365.csi.R;

import org.json.JSONObject;

class DeleteDiscussionClickListener implements View.OnClickListener {

    final DiscussionDetails details;
    final JSONObject object;

    DeleteDiscussionClickListener(DiscussionDetails details, JSONObject object) {
        this.details = details;
        this.object = object;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed first so it does not stay over the dialog.
        details.optionsPopup.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(details);
        builder.setTitle(R.string.delete_topic_);
        builder.setMessage(R.string.are_you_sure_want_delete_topic);
        builder.setPositiveButton(R.string.delete_upper, new DeleteConfirmListener(this));
        builder.setNegativeButton(details.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new DeleteDialogCancelListener(this));
        builder.show();
    }
}
