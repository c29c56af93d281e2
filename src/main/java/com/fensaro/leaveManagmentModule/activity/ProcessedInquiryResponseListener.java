/*
 * Handles the server reply after a processed leave's status is changed. On status 0, it sets the
 * row's status to 2 when statusFilter is 1, or to 1 otherwise, and toasts rejection or approval to
 * match. It then refreshes the adapter and reloads leaves from page 0. On failure it hides both
 * spinners and toasts the server message.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import org.json.JSONObject;

class ProcessedInquiryResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final LeaveManagementProcessedFragment fragment;
    final int position;

    ProcessedInquiryResponseListener(LeaveManagementProcessedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("LeaveManagementProcesse", "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            fragment.progressbar.setVisibility(View.GONE);
            // statusFilter was set by ProcessedStatusPickListener: 1 when the leave was at status
            // 1, and 0 when it was at status 2.
            if (fragment.statusFilter == 1) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                fragment.leaveList.get(position).setStatus(2);
                fragment.adapter.notifyItemChanged(position);
                // notifyItemChanged is followed by a full notifyDataSetChanged, so every visible
                // row is rebound as well.
                fragment.adapter.notifyDataSetChanged();
                // This is the same pageIndex 0 and loadMode 1 reset that a swipe refresh uses
                // before loadLeaves. If the reload fails, ProcessedListErrorListener reads
                // loadMode 1 and shows the empty view.
                fragment.pageIndex = 0;
                fragment.loadMode = 1;
                fragment.loadLeaves();
            } else {
                fragment.leaveList.get(position).setStatus(1);

                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                fragment.adapter.notifyItemChanged(position);
                fragment.adapter.notifyDataSetChanged();
                fragment.pageIndex = 0;
                fragment.loadMode = 1;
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
