/*
 * Reloads comments on a pull-to-refresh gesture. It empties both the adapter and the fragment's
 * comments list, then calls loadComments only when the network is available.
 */
package com.fensaro.classroom.materialstore;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensaro.common.NetworkUtil;

class MaterialRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DiscussListFragment fragment;

    MaterialRefreshListener(DiscussListFragment fragment) {
        this.fragment = fragment;
    }

    public void onRefresh() {
        if (this.fragment.commentAdapter != null) {
            this.fragment.commentAdapter.clearItems();
        }

        this.fragment.comments.clear();
        if (NetworkUtil.isNetworkAvailable(this.fragment.context)) {
            this.fragment.loadComments();
        }

    }
}
