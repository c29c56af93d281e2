/*
 * Retrofit callback that merges one page of announcements into AnnouncementListActivity's shared
 * state: listModel, instituteList, the adapter and the scroll listener. A failure, a missing body
 * or a non-zero status merges nothing and only stops the loading indicator. A usable page either
 * replaces the list or is appended to it, depending on loadMoreFlag. The adapter is then notified,
 * and delayed runnables settle the empty-state view and the indicator.
 */
package com.fensaro.announcement;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AnnouncementListModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AnnouncementListCallback implements Callback<AnnouncementListModel> {
    final AnnouncementListActivity activity;
    AnnouncementListCallback(AnnouncementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AnnouncementListModel> call, Throwable t) {
        // If the swipe spinner is not refreshing, the progress indicator is dismissed; otherwise
        // the spinner itself is stopped.
        if (!activity.swipeRefresh.isRefreshing()) {
            activity.dismissProgress();
        } else {
            activity.swipeRefresh.setRefreshing(false);
        }
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<AnnouncementListModel> call, Response<AnnouncementListModel> model) {
        if (model == null || model.body() == null) {
            // A null response or empty body still posts the indicator shutdown after 150 ms, so
            // the loading state is cleared.
            new Handler().postDelayed(new SwipeRefreshRunnable2(this), 150);
        } else {
            activity.listModel = model.body();
            // Only status 0 is handled as success; any other status just stops the indicator.
            if (activity.listModel.getStatus() == 0) {
                if (activity.listModel.getData() == null) {
                    activity.txtAnnouncemntNotFound.setVisibility(View.VISIBLE);
                    activity.rvAnnouncementList.setVisibility(View.GONE);
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.announcementNotFound), Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new SwipeRefreshRunnable2(this), 150);
                } else {
                    // When loadMoreFlag is not 1, the empty-state text and list visibility follow
                    // this page, and the old items are cleared before the addAll below. With
                    // loadMoreFlag 1 the page is appended to the existing items.
                    if (activity.loadMoreFlag != 1) {
                        if (activity.listModel.getData().getInstitute_details().isEmpty()) {
                            activity.txtAnnouncemntNotFound.setVisibility(View.VISIBLE);
                            activity.rvAnnouncementList.setVisibility(View.GONE);
                        } else {
                            activity.txtAnnouncemntNotFound.setVisibility(View.GONE);
                            activity.rvAnnouncementList.setVisibility(View.VISIBLE);
                        }
                        activity.instituteList.clear();
                    }
                    activity.instituteList.addAll(activity.listModel.getData().getInstitute_details());
                    // At offset 0, the scroll listener's item count is reset and its starting page
                    // index is set to 0, so its page counting begins again.
                    if (activity.listOffset == 0) {
                        activity.scrollListener.setPreviousItemCount(0);
                        activity.scrollListener.setPreviousItemCount(0);
                        activity.scrollListener.setStartingPageIndex(0);
                        activity.scrollListener.setLoading(true);
                    }
                    activity.adapter.notifyDataSetChanged();
                    // After 1000 ms, ListVisibilityRunnable checks whether any row was laid out
                    // and may switch to the not-found text.
                    new Handler().postDelayed(new ListVisibilityRunnable(this), 1000);
                    // A can_create value of 1 shows the create button; any other value hides it.
                    if (activity.listModel.getData().getCan_create() == 1) {
                        activity.floatingCreateAnnouncement.setVisibility(View.VISIBLE);
                    } else {
                        activity.floatingCreateAnnouncement.setVisibility(View.GONE);
                    }
                    new Handler().postDelayed(new SwipeRefreshRunnable(this), 150);
                }

            } else {
                new Handler().postDelayed(new SwipeRefreshRunnable2(this), 150);
            }

        }
    }
}
