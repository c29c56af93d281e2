/*
 * Confirms removal of one attachment. Mode 0 removes the entry at index from the shared
 * attachments JSON, both path lists and the adapter on the device; any other mode is passed with
 * the index to the activity's deleteMedia.
 */
package com.fensaro.HomeWorkModule.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.fensaro.common.NetworkUtil;

class RemoveAttachmentListener implements DialogInterface.OnClickListener {

    final HomeWorkAttachmentActivity activity;
    final int index;
    final int mode;

    RemoveAttachmentListener(HomeWorkAttachmentActivity activity, int mode, int index){
        this.activity = activity;
        this.mode = mode;
        this.index = index;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Mode 0: attachment not uploaded yet, remove it locally
        if(mode == 0){
            HomeWorkAttachmentActivity.attachmentsJson = NetworkUtil.removeJsonEntry(index, HomeWorkAttachmentActivity.attachmentsJson);
            // index is an int, so List.remove drops by position; the JSON, both path lists and the
            // adapter must stay in the same order for one index to hit the same attachment in
            // each.
            activity.selectedPaths.remove(index);
            activity.selectedUploadPaths.remove(index);
            activity.attachmentAdapter.removeItem(index);
            activity.attachmentAdapter.notifyDataSetChanged();
        }
        else {
            activity.deleteMedia(mode, index);
        }
    }
}
