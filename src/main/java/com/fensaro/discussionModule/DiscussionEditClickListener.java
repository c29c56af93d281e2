/*
 * Closes the options popup and opens AddDiscussion for editing. It copies the discussion's class
 * id, id, title, comment setting, attachment list and description from the JSON into intent
 * extras.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

class DiscussionEditClickListener implements View.OnClickListener {
    final DiscussionDetails details;
    final JSONObject json;

    DiscussionEditClickListener(DiscussionDetails discussionDetails, JSONObject json) {
        this.details = discussionDetails;
        this.json = json;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        details.optionsPopup.dismiss();
        // Request code 193 tags the result that returns to this screen. Some keys are renamed on
        // the way: the JSON id is sent as did, title as c_title, and n_desc as c_dec.
        details.startActivityForResult(new Intent(details, AddDiscussion.class).putExtra("class_id", json.optString("class_id")).putExtra("did", json.optString("id")).putExtra("c_title", json.optString("title")).putExtra("is_comment", json.optString("is_comment")).putExtra("attachments", json.optJSONArray("dis_attachments").toString()).putExtra("c_dec", json.optString("n_desc")), 193);
    }
}
