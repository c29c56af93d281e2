/*
 * On an attachment click, copies the subject adapter's viewMode into pageIndex, then reports the
 * homework at the stored position, that page index and the position to updateListener.
 */
package com.fensaro.HomeWorkModule.adapters;

class AttachmentChangeListener implements HomworkAttachmentAdpter.OnAttachmentClickListener {


    final HomeWorkSubjectAdapter adapter;
    final int position;

    AttachmentChangeListener(HomeWorkSubjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onAttachmentClicked() {
        adapter.pageIndex = adapter.viewMode;
        adapter.updateListener.
                onHomeworkUpdated(adapter.homeworkList.get(position), adapter.pageIndex, position);
    }
}
