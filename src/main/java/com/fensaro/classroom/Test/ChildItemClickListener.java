/*
 * Click handler for a question grid cell that tells the hosting RightDrawerActivity to show the
 * question at its captured position. The clicked view's context must be that activity, or the cast
 * throws ClassCastException.
 */
package com.fensaro.classroom.Test;

import android.view.View;

class ChildItemClickListener implements View.OnClickListener {
    final RightDrawerActivity.SectionAdapter.QuestionGridAdapter adapter;
    final int position;

    ChildItemClickListener(RightDrawerActivity.SectionAdapter.QuestionGridAdapter questionGridAdapter, int position) {
        this.adapter = questionGridAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        ((RightDrawerActivity) view.getContext()).showQuestion(this.adapter.questions.get(this.position).getClassName(), this.adapter.questions, RightDrawerActivity.sections);
    }
}
