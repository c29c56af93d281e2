/*
 * On a click in a discussion list row, this opens the fragment's options popup for that
 * discussion. It passes the row JSON, the stored position and image view, and the did, title and
 * description values, plus the attachment array as text.
 */
package com.fensaro.discussionModule;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONObject;

class DiscussionAttachmentClickListener implements View.OnClickListener {
    final DiscussionFragment.DiscussionAdapter outer;
    final ImageView view;
    final int num;
    final JSONObject json;

    DiscussionAttachmentClickListener(DiscussionFragment.DiscussionAdapter discussionAdapter, JSONObject json, int i, ImageView imageView) {
        this.outer = discussionAdapter;
        this.json = json;
        this.num = i;
        this.view = imageView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The attachment array is logged at error level on every click, then turned into text
        // again for the popup call.
        Log.e(outer.fragment.TAG, "onClick: " + json.optJSONArray("attachements").toString());
        outer.fragment.showOptionsPopup(json, num, this.view, json.optString("did"), json.optString("c_title"), json.optString("c_desc"), json.optJSONArray("attachements").toString());
    }
}
