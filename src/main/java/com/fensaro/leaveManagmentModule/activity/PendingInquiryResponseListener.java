/*
 * Handles the server reply after a pending leave is approved or rejected. On status 0, it removes
 * the leave at the saved position from the shared list, notifies the adapter and reloads pending
 * leaves. It then toggles the empty view and toasts approval or rejection according to statusFlag.
 * Otherwise it hides both spinners and toasts the server message.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import org.json.JSONObject;

class PendingInquiryResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final LeaveManagementPendingFragment fragment;
    final int position;

    PendingInquiryResponseListener(LeaveManagementPendingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("LeaveManagementPendingF", "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            fragment.progressbar.setVisibility(View.GONE);
            fragment.loadMoreProgressbar.setVisibility(View.GONE);
            // Removal is by index, so position must still match the row that was acted on. An
            // index past the end throws IndexOutOfBoundsException.
            fragment.leaveList.remove(position);
            fragment.leaveAdapter.notifyItemRemoved(position);
            // Rows after the removed one shift up, so their positions are rebound. For example,
            // removing index 2 from 5 rows leaves 4 and rebinds from index 2.
            fragment.leaveAdapter.notifyItemRangeChanged(position, fragment.leaveList.size());
            fragment.loadPendingLeaves();
            // Checked right after loadPendingLeaves is called, against the list as it stands at
            // that moment.
            if (fragment.leaveList.size() > 0) {
                fragment.rvLeavePendingList.setVisibility(View.VISIBLE);
                fragment.txtNoPendingLeave.setVisibility(View.GONE);
            } else {
                fragment.rvLeavePendingList.setVisibility(View.GONE);
                fragment.txtNoPendingLeave.setVisibility(View.VISIBLE);
            }
            // statusFlag 1 reports a rejection; any other value reports an approval.
            if (fragment.statusFlag == 1) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
            }
            if (fragment.swipeRefresh.isRefreshing()) {
                fragment.swipeRefresh.setRefreshing(false);
            }
        } else {
            // On failure the list and swipe-refresh state are left as they were.
            fragment.progressbar.setVisibility(View.GONE);
            fragment.loadMoreProgressbar.setVisibility(View.GONE);
            Toast.makeText(fragment.getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();

        }
    }
}
