/*
 * Volley error callback holding the list fragment; the error itself is not read, so no message is
 * shown and the list stays as it was.
 */
package com.fensaro.classroom;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed class search only hides the progress bar.
 */
class HideProgressErrorListener implements Response.ErrorListener {
    final ClassRoomListFragment fragment;

    HideProgressErrorListener(ClassRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
