/*
 * Handles a tap on a row's delete icon in AdapterAddRemarkAttachmentList. Depending on the
 * adapter's source, it removes the entry at the captured position from the adapter's array and, at
 * the same index, from static lists on AddUserRemarksFacultyAdminActivity or
 * GallerySelectPictures, which must stay aligned index by index. In the fallback branch,
 * attachments not stored locally are previewed through previewListener instead of removed. Every
 * path ends with a full redraw.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;

import com.fensaro.common.NetworkUtil;
import com.fensaro.galleryModule.GallerySelectPictures;
import com.fensaro.userRemarksModule.AddUserRemarksFacultyAdminActivity;

import org.json.JSONObject;

class AddRemarkAttachmentClickListener implements View.OnClickListener {

    /**
     * Position captured at bind time; it is the index removed from every parallel list.
     */
    final int position;
    final JSONObject attachment;
    final AdapterAddRemarkAttachmentList adapter;

    AddRemarkAttachmentClickListener(AdapterAddRemarkAttachmentList adapter, int position, JSONObject attachment) {
        this.adapter = adapter;
        this.position = position;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View view) {
        if (adapter.source.equalsIgnoreCase("AddAnnouncement")) {
            // If attachmentsJson still has entries, the adapter's array is then replaced by the
            // trimmed static array; e.g. with three attachments and row 1 tapped, both drop index
            // 1 and the adapter shows the two left in attachmentsJson.
            adapter.attachments = NetworkUtil.removeItem(position, adapter.attachments);
            if (AddUserRemarksFacultyAdminActivity.attachmentsJson != null&& AddUserRemarksFacultyAdminActivity.attachmentsJson.length() > 0) {
                AddUserRemarksFacultyAdminActivity.attachmentsJson = NetworkUtil.removeItem(position, AddUserRemarksFacultyAdminActivity.attachmentsJson);
                adapter.setAttachments(AddUserRemarksFacultyAdminActivity.attachmentsJson);
            }

            // The type entry is dropped whenever attachmentsJson exists, even once it is empty after
            // the removal. Without details, the attachment id is recorded in attachmentFiles instead.
            if (adapter.showDetails) {
                if (AddUserRemarksFacultyAdminActivity.attachmentsJson != null) {
                    AddUserRemarksFacultyAdminActivity.attachmentTypes.remove(position);
                }
            } else
                AddUserRemarksFacultyAdminActivity.attachmentFiles.add(attachment.optString("attachment_id"));

        } else if (adapter.source.equalsIgnoreCase("GallerySelectPictures")) {
            // The adapter's array and selectedFiles lose the same index.
            adapter.attachments = NetworkUtil.removeItem(position, adapter.attachments);
            GallerySelectPictures.selectedFiles = NetworkUtil.removeItem(position, GallerySelectPictures.selectedFiles);

            // Once nothing is left, the done action is hidden; doneMenuItem must already exist.
            if (adapter.attachments.length() < 1)
                GallerySelectPictures.doneMenuItem.setVisible(false);

            if (adapter.showDetails)
                GallerySelectPictures.selectedTypes.remove(position);
            else
                GallerySelectPictures.fileNames.add(attachment.optString("attachment_id"));
        } else {
            // Only local ("no") attachments are removed here, in the same way as the
            // AddAnnouncement path; "yes" opens a preview, and any other value only redraws.
            if (attachment.optString("fromOnline").equalsIgnoreCase("no")) {

                adapter.attachments = NetworkUtil.removeItem(position, adapter.attachments);

                if (AddUserRemarksFacultyAdminActivity.attachmentsJson != null&& AddUserRemarksFacultyAdminActivity.attachmentsJson.length() > 0) {
                    AddUserRemarksFacultyAdminActivity.attachmentsJson = NetworkUtil.removeItem(position, AddUserRemarksFacultyAdminActivity.attachmentsJson);
                    adapter.setAttachments(AddUserRemarksFacultyAdminActivity.attachmentsJson);
                }

                if (adapter.showDetails) {
                    if (AddUserRemarksFacultyAdminActivity.attachmentsJson != null) {
                        AddUserRemarksFacultyAdminActivity.attachmentTypes.remove(position);
                    }
                } else
                    AddUserRemarksFacultyAdminActivity.attachmentFiles.add(attachment.optString("attachment_id"));


            } else if (attachment.optString("fromOnline").equalsIgnoreCase("yes")) {
                // previewListener must be set when an adapter with online attachments reaches this
                // branch.
                adapter.previewListener.onPreview(position, attachment.optString("file_name"));
            }
        }
        // Rebinds every row so the positions captured by other rows' listeners match the shrunken
        // array.
        adapter.notifyDataSetChanged();
    }
}
