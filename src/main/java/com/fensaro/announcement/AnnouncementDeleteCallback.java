/*
 * Handles the server reply to deleting the announcement at position in the activity's list. Every
 * reply and every failure first dismisses the progress indicator. Status 0 marks the item deleted
 * locally, refreshes its row and reloads the list from the start; any other status only shows the
 * server message.
 */
package com.fensaro.announcement;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AnnouncementDeleteModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AnnouncementDeleteCallback implements Callback<AnnouncementDeleteModel> {
    final AnnouncementListActivity activity;
    final int position;

    AnnouncementDeleteCallback(AnnouncementListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onFailure(Call<AnnouncementDeleteModel> call, Throwable throwable) {
        activity.dismissProgress();
        AppUtils.handleError(throwable);
    }

    @Override
    public void onResponse(Call<AnnouncementDeleteModel> call, Response<AnnouncementDeleteModel> response) {

        activity.dismissProgress();

        // A null response or body returns silently; the progress indicator is already dismissed.
        if (response == null) return;
        AnnouncementDeleteModel announcementDeleteData;
        announcementDeleteData = response.body();
        if (announcementDeleteData == null) return;
        if (announcementDeleteData.getStatus() == 0) {
            AppUtils.showMessage(announcementDeleteData.getMsg());
            // position must still index the same item in instituteList as when the delete was
            // sent.
            activity.instituteList.get(position).setDel_flag(1);
            activity.instituteList.get(position).setDeleted_by(announcementDeleteData.getData().getDeleted_by());
            activity.instituteList.get(position).setDeleted_at(announcementDeleteData.getData().getDeleted_at());
            // The row is refreshed first so it shows as deleted before the full reload returns.
            activity.adapter.notifyItemChanged(position);
            // Resetting listOffset to 0 makes the reload start from the first page.
            activity.listOffset = 0;
            activity.loadAnnouncements();

        } else {
            AppUtils.showMessage(announcementDeleteData.getMsg());
        }
    }
}
