/*
 * Retrofit callback for deleting an attachment on the server from the add-announcement screen. On
 * status 0 it removes it locally: position 10000000 hides the audio player, deletes the downloaded
 * file and clears the audio state, any other position drops that entry from the static attachment
 * and type lists and hands the new list to the adapter. A failed call or non-zero status leaves
 * local state as it was.
 */
package com.fensaro.announcement;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.NetworkUtil;
import com.fensaro.model.GenericAPIResponse;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AttachmentRemoveCallback implements Callback<GenericAPIResponse> {
    final AddAnnouncementActivity activity;
    final int position;

    AttachmentRemoveCallback(AddAnnouncementActivity addAnnouncementActivity, int i) {
        this.activity = addAnnouncementActivity;
        this.position = i;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<GenericAPIResponse> call, Throwable th) {
        this.activity.dismissProgress();
        AppUtils.handleFailure(th);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        this.activity.dismissProgress();
        // A null response or body is ignored after progress is hidden.
        if (response == null || response.body() == null) {
            return;
        }
        GenericAPIResponse body = response.body();
        if (body.getStatus() == 0) {
            int i = this.position;
            // 10000000 marks the audio attachment
            if (i == 10000000) {
                this.activity.player_layout_container.setVisibility(View.GONE);
                this.activity.downloadedFile.delete();
                this.activity.audioUri = null;
                this.activity.editHasAudio = 0;
            } else {
                // attachments and attachmentTypes lose the same index so they stay aligned, e.g.
                // removing 1 from a, b, c leaves a, c in both.
                AddAnnouncementActivity.attachments = NetworkUtil.removeAt(i, AddAnnouncementActivity.attachments);
                AddAnnouncementActivity.attachmentTypes.remove(this.position);
                this.activity.attachmentAdapter.setAttachments(AddAnnouncementActivity.attachments);
                this.activity.attachmentAdapter.updateAttachments(AddAnnouncementActivity.attachments);
            }
            AppUtils.showToast(this.activity.getResources().getString(R.string.attechment_remove));
            return;
        }
        AppUtils.showToast(body.getMsg());
    }
}
