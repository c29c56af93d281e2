/*
 * Closes the quiz fragment's dialog on click, reading the fragment's package-private dialog field
 * at click time.
 */
package com.fensaro.classroom.Test;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final QuizQuestionFragment fragment;

    DismissDialogClickListener(QuizQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
