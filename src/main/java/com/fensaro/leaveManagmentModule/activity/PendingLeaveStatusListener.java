/*
 * Handles the reply to a pending-leave approve or reject request from
 * FacultyLeaveManagementPendingFragment. On status 0 it hides the progress bars, toasts a message
 * chosen by the fragment's actionType, drops the row at the stored position from leaveList and the
 * adapter, reloads the leaves and stops any swipe refresh. Any other status hides the progress
 * bars and toasts the server's msg, leaving the list as it is.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import org.json.JSONObject;

class PendingLeaveStatusListener implements com.android.volley.Response.Listener<JSONObject> {
    /** Success response listener constructor. */
    PendingLeaveStatusListener(FacultyLeaveManagementPendingFragment facultyLeaveManagementPendingFragment, int position) {
        this.fragment = facultyLeaveManagementPendingFragment;
        this.position = position;
    }

    /** Fragment object. */
    final FacultyLeaveManagementPendingFragment fragment;
    /** Selected leave position. */
    final int position;

    @Override
    public void onResponse(JSONObject response) {
        Log.d(FacultyLeaveManagementPendingFragment.TAG, "callWebServiceLeaveStatusUpdate : onResponse: >> " + response.toString());

        // A reply without a numeric status reads as 0 through optInt and so is handled as a
        // success.
        if (response.optInt("status") == 0) {
            fragment.progressbar.setVisibility(View.GONE);
            fragment.loadMoreProgressbar.setVisibility(View.GONE);
            // actionType 1 shows the rejected message and any other value shows approved; both
            // branches remove the same row.
            if (fragment.actionType == 1) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                fragment.leaveList.remove(position);
                fragment.leaveAdapter.notifyItemRemoved(position);
                // The removal shows at once, before loadLeaves fetches the list again; removing
                // position 1 of 4 rebinds the shifted rows now at 1 and 2.
                fragment.leaveAdapter.notifyItemRangeChanged(position, fragment.leaveList.size());
                fragment.loadLeaves();
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                fragment.leaveList.remove(position);
                fragment.leaveAdapter.notifyItemRemoved(position);
                fragment.leaveAdapter.notifyItemRangeChanged(position, fragment.leaveList.size());
                fragment.loadLeaves();
            }
            if (fragment.swipeRefresh.isRefreshing()) {
                fragment.swipeRefresh.setRefreshing(false);
            }
        } else {
            fragment.progressbar.setVisibility(View.GONE);
            fragment.loadMoreProgressbar.setVisibility(View.GONE);
            Toast.makeText(fragment.getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
        }

    }
}
