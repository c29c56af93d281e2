/*
 * Removes an attachment row on click. The entry at the bound position is dropped from the
 * adapter's list and, depending on the adapter's screenName, from the matching static lists of
 * AddEvent or GallerySelectPictures; the adapter is then refreshed. In event mode the parallel
 * type list loses the same index; otherwise the attachment_id is added to a static list.
 */
package com.fensaro.calenderModule.adapter;

import android.view.View;

import com.fensaro.calenderModule.Event.AddEvent;
import com.fensaro.common.NetworkUtil;
import com.fensaro.galleryModule.GallerySelectPictures;

import org.json.JSONArray;
import org.json.JSONObject;

class AttachmentToggleListener implements View.OnClickListener {
    final AttachmentAdapter adapter;
    /**
     * This index is captured when the listener is built, and the same index is removed from every
     * list, so those lists must stay in the same order as the adapter's rows.
     */
    final int position;
    final JSONObject attachment;

    AttachmentToggleListener(AttachmentAdapter adapter, int position, JSONObject object) {
        this.adapter = adapter;
        this.position = position;
        this.attachment = object;
    }

    @Override
    public void onClick(View v) {
        adapter.attachments = NetworkUtil.removeAt(position, adapter.attachments);
        if (adapter.screenName.equalsIgnoreCase("AddEvent")) {
            if (AddEvent.attachments != null && AddEvent.attachments.length() > 0) {
                AddEvent.attachments = NetworkUtil.removeAt(position, AddEvent.attachments);
                // The adapter's list is replaced by the shortened static list, which takes the
                // place of the result assigned above.
                adapter.setItems(AddEvent.attachments);
            }

            if (adapter.isEventMode) {
                if (AddEvent.attachments != null && AddEvent.attachments.length() > 0) {
                    AddEvent.attachmentTypes.remove(position);
                }
            } else {
                AddEvent.uploadTypes.add(attachment.optString("attachment_id"));
            }
        } else if (adapter.screenName.equalsIgnoreCase("GallerySelectPictures")) {
            GallerySelectPictures.selectedFiles = NetworkUtil.removeAt(position, GallerySelectPictures.selectedFiles);
            if (adapter.attachments.length() < 1) {
                // Once no attachments remain, the done action is hidden.
                GallerySelectPictures.doneMenuItem.setVisible(false);
            }

            if (adapter.isEventMode) {
                GallerySelectPictures.selectedTypes.remove(position);
            } else {
                GallerySelectPictures.fileNames.add(attachment.optString("attachment_id"));
            }
        }

        adapter.notifyDataSetChanged();
    }
}
