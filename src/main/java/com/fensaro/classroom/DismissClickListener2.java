package com.fensaro.classroom;

import android.view.View;

/**
 * The close icon of the solution's image zoom dialog.
 */
class DismissClickListener2 implements View.OnClickListener {
    final SolutionQuizActivity activity;

    DismissClickListener2(SolutionQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mAlertDialog.dismiss();
    }
}
