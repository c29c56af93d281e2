/*
 * Click handler in the fragment's popupWindowTutor that closes the popup and opens AddDiscussion
 * for the given discussion, unless an earlier discussion upload is still flagged as running.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class StartAddDiscussionClickListener implements View.OnClickListener {
    final DiscussionFragment fragment;
    final JSONObject discussion;
    final String discussionId;
    final String title;
    final String description;
    final String attachments;


    StartAddDiscussionClickListener(DiscussionFragment DiscussionFragment, String did, String discussionTitle, JSONObject discussionObject, String attachmentList, String discussionDescription) {
        discussionId = did;
        title = discussionTitle;
        discussion = discussionObject;
        attachments = attachmentList;
        description = discussionDescription;
        fragment = DiscussionFragment;
    }


    @Override
    public void onClick(View view) {
        fragment.popupWindowTutor.dismiss();
        // The discussion_upload preference defaults to false, so the screen opens when the flag
        // was never written; when it is true, only a toast is shown.
        if (!PrefsHelper.get("discussion_upload", false)) {
            // Started from the fragment with request code 1, so the result returns to the
            // fragment's onActivityResult. The extras carry the class id, did, title, is_comment,
            // attachments and description.
            fragment.startActivityForResult(new Intent(fragment.getActivity(), AddDiscussion.class).
                    putExtra("class_id", fragment.classId).
                    putExtra("did", discussionId).putExtra("c_title", title).
                    putExtra("is_comment", discussion.optString("is_comment")).
                    putExtra("attachments", attachments).putExtra("c_dec", description), 1);
        } else
            Toast.makeText(fragment.getActivity(), R.string.please_wait_until_previous_dicussion_upload, Toast.LENGTH_SHORT).show();
    }
}
