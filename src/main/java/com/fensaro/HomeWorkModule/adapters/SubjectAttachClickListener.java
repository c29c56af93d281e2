/*
 * On click, sets the subject adapter's pageIndex to the fixed value 1, unlike
 * AttachmentChangeListener which copies viewMode, then reports the entry, that index and its
 * position to updateListener.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.view.View;

class SubjectAttachClickListener implements View.OnClickListener {


    final HomeWorkSubjectAdapter adapter;
    final int position;

    SubjectAttachClickListener(HomeWorkSubjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.pageIndex = 1;
        adapter.updateListener.onHomeworkUpdated(adapter.homeworkList.get(position), adapter.pageIndex, position);
    }
}
