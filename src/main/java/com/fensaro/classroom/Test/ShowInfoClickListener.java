/*
 * Behaves exactly like ShowDialogClickListener: each click builds a new ImagePreviewDialog for the
 * stored URL on the fragment's current activity.
 */
package com.fensaro.classroom.Test;

import android.view.View;

import com.fensaro.common.ImagePreviewDialog;

class ShowInfoClickListener implements View.OnClickListener {
    final QuizQuestionFragment host;
    final String url;

    ShowInfoClickListener(QuizQuestionFragment quizQuestionFragment, String url) {
        this.host = quizQuestionFragment;
        this.url = url;
    }

    public void onClick(View view) {
        new ImagePreviewDialog(this.host.getActivity(), this.url).show();
    }
}
