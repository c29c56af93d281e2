/*
 * Error handler for loading class pages. It hides the progress bar, logs the Volley error message
 * and clears the fragment's isLoadingPage flag.
 */
package com.fensaro.classroom;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClassListErrorLogListener implements Response.ErrorListener {
    final ClassRoomListFragment owner;

    ClassListErrorLogListener(ClassRoomListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.owner.progressBar.isShown())
            this.owner.progressBar.setVisibility(View.GONE);
        Log.e(ClassRoomListFragment.TAG, "onErrorResponse: " + error.getMessage());
        // The flag is reset on failure as well, so it does not stay set after a failed page.
        this.owner.isLoadingPage = false;
    }
}
