/*
 * Retrofit callback for a like or unlike request on the announcement at one fixed position. Only a
 * non-null body with status 0 stores isLike and the returned like count on that item of
 * instituteList. Failure and every non-null response end by notifying the adapter for that
 * position, so the row redraws from instituteList.
 */
package com.fensaro.announcement;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AnnouncementLikeStatusModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeStatusCallback implements Callback<AnnouncementLikeStatusModel> {
    final AnnouncementListActivity activity;
    /**
     * position indexes activity.instituteList and must still point at the same item when the reply
     * arrives; isLike is the value written on success.
     */
    final int position, isLike;

    LikeStatusCallback(AnnouncementListActivity announcementListActivity, int i, int like) {
        this.activity = announcementListActivity;
        this.position = i;
        this.isLike = like;
    }

    @Override
    public void onFailure(Call<AnnouncementLikeStatusModel> call, Throwable t) {
        activity.adapter.notifyItemChanged(position);
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<AnnouncementLikeStatusModel> call, Response<AnnouncementLikeStatusModel> model) {
        // A null response changes nothing and does not refresh the row.
        if (model == null) {

        } else {
            AnnouncementLikeStatusModel likeModel = model.body();
            if (likeModel != null && likeModel.getStatus() == 0) {
                activity.instituteList.get(position).setIs_like(isLike);
                activity.instituteList.get(position).setLikes(likeModel.getLikes());
                activity.adapter.notifyItemChanged(position);
            } else {
                activity.adapter.notifyItemChanged(position);
            }
        }
    }
}
