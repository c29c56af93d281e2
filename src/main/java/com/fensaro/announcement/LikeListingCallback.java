/*
 * Handles the reply to AnnouncementListActivity's liker-list request. It fills the shared
 * likeUsers list and opens the AnnouncementLikeViewDialog for the first page. A silent paging load
 * appends its results and suppresses the "no data" messages. Each non-empty reply installs a
 * LoadMoreCallback. On the dialog's dismiss callback, that callback sets silentLoadFlag, adds 10
 * to likeListOffset and calls loadLikeUsers again with the fields kept here.
 */
package com.fensaro.announcement;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AnnouncementLikeViewModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeListingCallback implements Callback<AnnouncementLikeViewModel> {
    final AnnouncementListActivity activity;
    /**
     * Used as the dialog title and carried into the next page request.
     */
    final String tag;
    final int announcementId;
    final String likeType;

    LikeListingCallback(AnnouncementListActivity activity,
                        String tag, int announcementId, String likeType) {
        this.activity = activity;
        this.tag = tag;
        this.announcementId = announcementId;
        this.likeType = likeType;
    }

    @Override
    public void onFailure(Call<AnnouncementLikeViewModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<AnnouncementLikeViewModel> call, Response<AnnouncementLikeViewModel> response) {
        // Dismissed first, so every path below, including the early returns, clears the progress
        // dialog.
        activity.dismissProgress();
        if (response == null) return;
        if (response.body() == null) {
            // When there is no body, the HTTP status message is shown instead.
            AppUtils.showMessage(response.message());
            return;
        }
        activity.likeModel = response.body();
        // A status of 0 means success; any other status shows the server's msg and stops.
        if (activity.likeModel.getStatus() != 0) {
            AppUtils.showMessage(activity.likeModel.getMsg());
            return;
        }
        if (activity.likeModel.getData() == null) {
            if (activity.silentLoadFlag != 1)
                AppUtils.showMessage(activity.getResources().getString(R.string.no_data_available));
            return;
        }
        // A normal load replaces the list, while a silent load adds the next page to what is
        // already there.
        if (activity.silentLoadFlag != 1) activity.likeUsers.clear();
        activity.likeUsers.addAll(activity.likeModel.getData().getUsers_list());
        activity.userDialogHelper.getAdapter().notifyDataSetChanged();
        // The check is on the whole list, so a silent page that adds no users shows nothing at
        // all.
        if (activity.likeUsers.size() == 0) {
            if (activity.silentLoadFlag != 1)
                AppUtils.showMessage(activity.getResources().getString(R.string.no_data_available));
        } else {
            // The dialog is opened only for the first page (offset 0); later pages only update the
            // list and notify its adapter.
            if (activity.likeListOffset == 0) {
                activity.userDialogHelper.setUsers(activity.likeUsers);
                activity.userDialogHelper.setTitle(tag);
                activity.userDialogHelper.getAdapter().notifyDataSetChanged();
                activity.userDialogHelper.show(activity.getSupportFragmentManager(), "dialog");
            }
            activity.userDialogHelper.setListener(new LoadMoreCallback(this));
        }
    }
}
