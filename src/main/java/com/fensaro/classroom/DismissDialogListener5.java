/*
 * Dismisses QuestionFragment's answerDialog on click. answerDialog must already be set when the
 * view is clicked.
 */
package com.fensaro.classroom;

import android.view.View;

class DismissDialogListener5 implements android.view.View.OnClickListener
{

    final QuestionFragment fragment;

    DismissDialogListener5(QuestionFragment questionfragment)
    {
        super();
        fragment = questionfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.answerDialog.dismiss();
    }
}
