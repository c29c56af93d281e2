/*
 * Sends the text typed into etComment to the add-comment service when the submit view is clicked.
 */
package com.fensaro.classroom;

import android.view.View;
import android.widget.EditText;

import com.fensaro.common.NetworkUtil;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

class CommentSubmitClickListener implements View.OnClickListener {
    final ClassAddCommentActivity activity;

    CommentSubmitClickListener(ClassAddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String comment = ((EditText) this.activity.findViewById(R.id.etComment)).getText().toString();
        String uri = ServiceUris.getAddCommentUri().toString();
        // All three checks must pass. If there is no network, or the comment or classId fails
        // NetworkUtil.isValid, the click does nothing and shows no message.
        if (NetworkUtil.isNetworkAvailable(this.activity.context) && NetworkUtil.isValid(comment) && NetworkUtil.isValid(this.activity.classId)) {
            this.activity.submitComment(uri, comment);
        }

    }
}
