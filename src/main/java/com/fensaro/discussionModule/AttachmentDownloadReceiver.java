/*
 * Refreshes the attachment list of DiscussionAttachment when a broadcast arrives. The data does
 * not come from the broadcast: it is read from the activity's own launch intent, which must carry
 * the "attachmentArray" extra as a JSON string.
 */
package com.fensaro.discussionModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.school365.csi.R;

import org.json.JSONArray;
import org.json.JSONException;

class AttachmentDownloadReceiver extends BroadcastReceiver {

    final DiscussionAttachment attachment;

    AttachmentDownloadReceiver(DiscussionAttachment attachment) {
        this.attachment = attachment;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Without the extra, the broadcast does nothing, and no toast is shown.
        if (attachment.getIntent().hasExtra("attachmentArray")) {
            try {
                // The toast comes before parsing, so it still shows if the JSON is bad and the
                // list is left unchanged.
                Toast.makeText(attachment, R.string.download_completed, Toast.LENGTH_SHORT).show();
                attachment.attachmentArray = new JSONArray(attachment.getIntent().getStringExtra("attachmentArray"));
                attachment.showAttachments(attachment.attachmentArray);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
