package com.fensaro.calenderModule;

import android.widget.AbsListView;

import com.fensaro.classroom.utill.CommonUtil;

/**
 * Asks for the next page of the selected audience when the list is scrolled to its end, unless a
 * request is running, the list is searched or the last page was empty.
 */
class AudienceScrollListener implements AbsListView.OnScrollListener {
    final SelectedAudienceActivity activity;

    AudienceScrollListener(SelectedAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount != 0 && firstVisibleItem + visibleItemCount == totalItemCount && !activity.requesting
                && !activity.endReached && activity.searchBox.getText().length() == 0
                && CommonUtil.isNetworkAvailable(activity)) {
            activity.loadAudience(activity.getIntent().getStringExtra("classIds"), activity.offset);
        }
    }
}
