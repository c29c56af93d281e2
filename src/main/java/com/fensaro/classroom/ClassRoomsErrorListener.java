package com.fensaro.classroom;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives class list request errors for the fragment: as a response does, it marks the view ready
 * and stops the progress bar and the refresh spinner, so a later pull to refresh reloads.
 */
final class ClassRoomsErrorListener implements Response.ErrorListener {
    final ClassSearchController owner;

    ClassRoomsErrorListener(ClassSearchController owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.viewReady = true;
        owner.progressBar.setVisibility(View.GONE);
        if (owner.refreshLayout.isRefreshing()) {
            owner.refreshLayout.setRefreshing(false);
        }
    }
}
