/*
 * On a Volley error while loading pending leaves, swaps the list for the no-connection layout. The
 * container and both progress bars are hidden, the layout shows the error triangle image with a
 * fixed "Network Error" title, and the message is logged.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

import com.school365.csi.R;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class PendingLeaveErrorListener implements ErrorListener {
    final FacultyLeaveManagementPendingFragment fragment;

    PendingLeaveErrorListener(FacultyLeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.leaveContainer.setVisibility(View.GONE);
        fragment.loadMoreProgressbar.setVisibility(View.GONE);
        fragment.lytNoConnection.setVisibility(View.VISIBLE);
        fragment.imgConnection.setImageDrawable(fragment.getResources().getDrawable(R.drawable.error_triangle));
        fragment.txtConnectionTitle.setText("Network Error");
        fragment.progressbar.setVisibility(View.GONE);
        Log.e(FacultyLeaveManagementPendingFragment.TAG, "Error" + error.getMessage());
    }
}
