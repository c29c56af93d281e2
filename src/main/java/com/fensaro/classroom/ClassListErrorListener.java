/*
 * Handles a failed class-list request by stopping the pull-to-refresh spinner and hiding the
 * fragment's progress bar, each only if it is currently active; the error itself is ignored.
 */
package com.fensaro.classroom;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClassListErrorListener implements Response.ErrorListener {
    final ClassRoomListFragment owner;

    ClassListErrorListener(ClassRoomListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.owner.swipeRefresh.isRefreshing())
            this.owner.swipeRefresh.setRefreshing(false);
        if (this.owner.progressBar.isShown())
            this.owner.progressBar.setVisibility(View.GONE);
    }
}
