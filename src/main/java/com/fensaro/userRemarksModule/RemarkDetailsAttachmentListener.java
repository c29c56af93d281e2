/*
 * Passes a tapped attachment's position to AppUtils.openAttachment together with the activity's
 * context and downloadFiles, so the position indexes that list.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.Utils.AppUtils;
import com.fensaro.userRemarksModule.adapters.AdapterRemarkDetailsAttachmentList;

// RemarkDetailsActivity
//
// Opens the tapped attachment from the activity's download file list.
class RemarkDetailsAttachmentListener implements AdapterRemarkDetailsAttachmentList.OnAttachmentClickListener {
    final RemarkDetailsActivity activity;
    RemarkDetailsAttachmentListener(RemarkDetailsActivity a) { this.activity = a; }
    /**
     * downloadFiles is filled by RemarkDetailsLoadCallback in attachment order.
     */
    @Override
    public void onAttachmentClick(int position) { AppUtils.openAttachment(activity.context, activity.downloadFiles, position); }
}
