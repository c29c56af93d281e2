/*
 * Delete handler for one attachment row; what it does depends on the adapter's type string. For
 * AddAnnouncement and GallerySelectPictures, it removes the element at the bound position from the
 * adapter's array and from static lists held by those screens. For any other type, it does the
 * same only for locally added files and hands server files to the adapter's delete listener.
 * Because the position captured at bind time is reused across several lists, those lists must stay
 * aligned by index. The adapter is refreshed at the end in every branch.
 */
package com.fensaro.announcement.adapters;

import android.view.View;

import com.fensaro.announcement.AddAnnouncementActivity;
import com.fensaro.common.NetworkUtil;
import com.fensaro.galleryModule.GallerySelectPictures;

import org.json.JSONObject;

class AttachmentDeleteListener implements View.OnClickListener {
   final AttachmentAdapter adapter;
   final int position ;
   final JSONObject attachment;

    AttachmentDeleteListener(AttachmentAdapter adapter, int position , JSONObject attachment) {
       this.adapter = adapter;
       this.position = position;
        this.attachment = attachment ;
    }

    @Override
    public void onClick(View view) {

        if (adapter.type.equalsIgnoreCase("AddAnnouncement")) {

            // The array returned by removeAt replaces the adapter's own.
            adapter.attachments = NetworkUtil.removeAt(position, adapter.attachments);
            // Checked before removal, so the type list below is trimmed only if the screen's array
            // had entries to begin with.
            boolean hadAttachments = AddAnnouncementActivity.attachments != null && AddAnnouncementActivity.attachments.length() > 0;
            if (hadAttachments) {
                AddAnnouncementActivity.attachments = NetworkUtil.removeAt(position, AddAnnouncementActivity.attachments);
                // The adapter is pointed at the screen's trimmed array, which replaces the result
                // stored just above.
                adapter.setAttachments(AddAnnouncementActivity.attachments);

            }
            // In edit mode, the same index is removed from attachmentTypes to keep it aligned with
            // the array. Otherwise the element's attachment_id is appended to attachmentPaths.
            if (adapter.editMode) {
                if( hadAttachments)
                    AddAnnouncementActivity.attachmentTypes.remove(position);


            }
            else {
                AddAnnouncementActivity.attachmentPaths.add(attachment.optString("attachment_id"));
            }
        } else if (adapter.type.equalsIgnoreCase("GallerySelectPictures")) {
            adapter.attachments = NetworkUtil.removeAt(position, adapter.attachments);

            GallerySelectPictures.selectedFiles = NetworkUtil.removeAt(position, GallerySelectPictures.selectedFiles);
            // Removing the last selection hides the screen's done menu item.
            if (adapter.attachments.length() < 1) {
                GallerySelectPictures.doneMenuItem.setVisible(false);
            }
            if (adapter.editMode) {
                GallerySelectPictures.selectedTypes.remove(position);
            }
            else {
                GallerySelectPictures.fileNames.add(attachment.optString("attachment_id"));
            }


        }
        else {

            // Only fromOnline no entries are removed locally. Server entries (yes) go to the
            // adapter's delete listener with their file_name, and any other value only triggers
            // the refresh.
            if (attachment.optString("fromOnline").equalsIgnoreCase("no")) {

                adapter.attachments = NetworkUtil.removeAt(position, adapter.attachments);
                if (AddAnnouncementActivity.attachments != null && AddAnnouncementActivity.attachments.length() > 0) {
                    AddAnnouncementActivity.attachments = NetworkUtil.removeAt(position, AddAnnouncementActivity.attachments);
                    adapter.setAttachments(AddAnnouncementActivity.attachments);

                }
                if (adapter.editMode) {
                    if(AddAnnouncementActivity.attachments != null)
                        AddAnnouncementActivity.attachmentTypes.remove(position);

                }
                else {
                    AddAnnouncementActivity.attachmentPaths.add(attachment.optString("attachment_id"));
                }
            }

            else if (attachment.optString("fromOnline").equalsIgnoreCase("yes")) {

                adapter.deleteListener.onAttachmentDelete(position, attachment.optString("file_name"));
            }
        }

        // Rebinds from whichever array the adapter holds after the branch above.
        adapter.notifyDataSetChanged();
    }
}
