/*
 * Swipe-to-refresh handler: with a network connection it shows the filter box again and fetches
 * the countries anew; without one it shows a no-internet toast. In both cases the swipe spinner is
 * stopped straight away.
 */
package com.fensaro.activityViews;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensaro.common.utils.CommonUtils;

class CountryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CountrySelectActivity activity;

    CountryRefreshListener(CountrySelectActivity act) {
        activity = act;
    }

    @Override
    public void onRefresh() {
        if (CommonUtils.checkNetworkConnectivity(activity. context3)) {
            activity. filterEditText.setVisibility(View.VISIBLE);
            activity. swipeRefreshLayout.setRefreshing(false);
            activity. fetchCountries();
        } else {
            activity. swipeRefreshLayout.setRefreshing(false);
            CommonUtils.showNoInternetToast(activity. context3);
        }
    }
}
