/*
 * Submits a comment typed into a DiscussListFragment dialog. The trimmed text is checked for
 * emptiness and then for connectivity, and only then is it handed to the fragment's
 * requestDownload together with the progress bar and the dialog.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.ValidationUtil;
import com.school365.csi.R;

class CommentSubmitClickListener implements View.OnClickListener {
    final DiscussListFragment fragment;
    final EditText commentInput;
    final ProgressBar progressBar;
    final Dialog dialog;

    CommentSubmitClickListener(DiscussListFragment fragment, EditText commentInput, ProgressBar progressBar, Dialog dialog) {
        this.fragment = fragment;
        this.commentInput = commentInput;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        // Trimming makes input of only spaces, such as "   ", count as empty, so it gets the
        // please-enter-comment toast instead of a request.
        String comment = this.commentInput.getText().toString().trim();
        if (comment != null && comment.length() != 0) {
            if (ValidationUtil.checkInternet(this.fragment.context, true)) {
                // The dialog is not dismissed here; it is passed on to requestDownload along with
                // the progress bar.
                this.fragment.requestDownload(comment, this.progressBar, this.dialog);
            }
        } else {
            Toast.makeText(this.fragment.context, this.fragment.context.getResources().getString(R.string.v_please_enter_comment), Toast.LENGTH_SHORT).show();
        }

    }
}
