/*
 * Opens the add-discussion screen, unless an earlier discussion upload is still marked as running.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
class NewDiscussionClickListener implements View.OnClickListener {

    final DiscussionFragment fragment;

    NewDiscussionClickListener(DiscussionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The "discussion_upload" preference defaults to false, so when it was never set the
        // screen opens.
        if (!PrefsHelper.get("discussion_upload", false)) {
            Intent i = new Intent(fragment.context, AddDiscussion.class);
            // Starting through fragment.owner with request code 1 sends the result back to that
            // owner.
            fragment.owner.startActivityForResult(i, 1);
        } else {
            Toast.makeText(fragment.getActivity(), R.string.please_wait_until_previous_dicussion_upload, Toast.LENGTH_SHORT).show();
        }
    }
}
