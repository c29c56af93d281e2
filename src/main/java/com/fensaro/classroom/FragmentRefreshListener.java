/*
 * Swipe-to-refresh handler for ClassSearchController that always gives the fragment an empty
 * classes list. It reloads only when the network is up and viewReady is true, and clears viewReady
 * first so a second swipe cannot start another reload until viewReady is set again; in every other
 * case it stops the spinner at once.
 */
package com.fensaro.classroom;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensaro.common.NetworkUtil;

import java.util.ArrayList;

class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ClassSearchController fragment;

    FragmentRefreshListener(ClassSearchController fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.classes = new ArrayList();
        if (NetworkUtil.isNetworkAvailable(this.fragment.getActivity()) && this.fragment.viewReady) {
            this.fragment.viewReady = false;
            this.fragment.reloadClasses();
        } else {
            this.fragment.refreshLayout.setRefreshing(false);
        }
    }
}
