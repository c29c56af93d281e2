/*
 * View click handler that closes the dialog given at construction each time its view is tapped,
 * without touching the discussion detail activity.
 */
package com.fensaro.classroom;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final ClassDiscussionDetailActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(ClassDiscussionDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
