/*
 * Opens a tapped attachment. Image attachments go to the slider screen, and all others are handed
 * to downloadAttachment.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fensaro.discussionModule.Adapter.SliderImageViewPager;

import org.json.JSONObject;

class AttachmentItemClickListener implements AdapterView.OnItemClickListener {

    final DiscussionAttachment attachment;


    AttachmentItemClickListener(DiscussionAttachment attachment) {
        this.attachment = attachment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject object = (JSONObject) parent.getItemAtPosition(position);
        // The type is trimmed and compared without regard to case, so " Images " also counts as an
        // image.
        if (!TextUtils.isEmpty(object.optString("attachment_type").trim()) && object.optString("attachment_type").trim().equalsIgnoreCase("images")) {

            Intent i = new Intent(attachment, SliderImageViewPager.class);
            // The slider receives the whole attachment array plus the tapped file, so it can show
            // every image and begin at this one.
            i.putExtra("path", attachment.attachmentArray.toString());
            i.putExtra("attachment_file", object.optString("attachment_file"));
            attachment.startActivity(i);
        } else {
            attachment.downloadAttachment(object);
        }

    }
}
