/*
 * Handles one page of the liked-by or viewed-by user list on the details screen. A status-0 reply
 * is parsed with Gson; a first page (likeCounter not 1) replaces likeUsers, a follow-up page
 * appends. The dialog is filled and shown when the offset is 0, and the paging listener is set
 * again after each non-empty result. Empty results show a no-data toast on first pages only.
 */
package com.fensaro.announcement;

import android.util.Log;
import android.widget.Toast;

import com.fensaro.model.AnnouncementLikeViewModel;
import com.school365.csi.R;

import org.json.JSONObject;

class LikeViewResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final int announcementId;
    final AnnouncementViewDetailsActivity activity;
    final String title;
    final String type;

    /**
     * announcementId, type and title are kept so the paging listener can repeat the same request
     * for the next page.
     */
    LikeViewResponseListener(AnnouncementViewDetailsActivity announcementViewDetailsActivity, String title, int announcementId, String type) {
        this.activity = announcementViewDetailsActivity;
        this.title = title;
        this.announcementId = announcementId;
        this.type = type;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        Log.d("AnnouncementViewDetails", "callWebserviceAnnouncemetnLikeView : onResponse: >> " + response.toString());
        this.activity.dismissProgress();
        if (response.optInt("status") == 0) {
            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            // The whole reply is parsed again from its string form into the model stored on the
            // activity.
            this.activity.likeViewModel = jsonParser.fromJson(response.toString(), AnnouncementLikeViewModel.class);
            if (this.activity.likeViewModel.getData() == null) {
                // A follow-up page with no data ends quietly; a first page tells the user nothing
                // is available.
                if (this.activity.likeCounter != 1) {
                    Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            if (this.activity.likeCounter != 1) {
                this.activity.likeUsers.clear();
            }
            this.activity.likeUsers.addAll(this.activity.likeViewModel.getData().getUsers_list());
            // The adapter is notified before the dialog's user list is set; for pages after the
            // first this is the only refresh.
            this.activity.userDialogHelper.getAdapter().notifyDataSetChanged();
            if (this.activity.likeUsers.size() == 0) {
                if (this.activity.likeCounter != 1) {
                    Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                }
            } else {
                // First page: fill and show the dialog
                if (this.activity.likeUsersOffset == 0) {
                    this.activity.userDialogHelper.setUsers(this.activity.likeUsers);
                    this.activity.userDialogHelper.setTitle(this.title);
                    this.activity.userDialogHelper.getAdapter().notifyDataSetChanged();
                    this.activity.userDialogHelper.show(this.activity.getSupportFragmentManager(), "dialog");
                }
                // The paging listener is set again after each non-empty page, so its callback
                // requests the next 10.
                this.activity.userDialogHelper.setListener(new LikeViewPagingListener(this));
            }
        } else {
            // Any non-zero status shows the server's msg.
            this.activity.dismissProgress();
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
