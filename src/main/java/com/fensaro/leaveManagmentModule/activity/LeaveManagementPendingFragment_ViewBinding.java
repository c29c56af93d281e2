/*
 * ButterKnife binding for LeaveManagementPendingFragment. The constructor looks up six views in
 * the inflated layout and assigns them to the fragment's fields, and unbind clears those fields
 * again. The fragment keeps the Unbinder returned by ButterKnife.bind and calls unbind in
 * onDestroyView; after that the fields stay null until the next bind.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class LeaveManagementPendingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, which marks the binding as cleared.
     */
    private LeaveManagementPendingFragment target;

    public LeaveManagementPendingFragment_ViewBinding(LeaveManagementPendingFragment leaveManagementPendingFragment, View view) {
        this.target = leaveManagementPendingFragment;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or its view has another type; the quoted field name is used in that message.
        leaveManagementPendingFragment.rvLeavePendingList = Utils.findRequiredViewAsType(view, R.id.rvLeavePendingList, "field 'rvLeavePendingList'", RecyclerView.class);
        leaveManagementPendingFragment.loadMoreProgressbar = Utils.findRequiredViewAsType(view, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
        leaveManagementPendingFragment.include = Utils.findRequiredViewAsType(view, R.id.include, "field 'include'", LinearLayout.class);
        leaveManagementPendingFragment.progressbar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        leaveManagementPendingFragment.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        leaveManagementPendingFragment.txtNoPendingLeave = Utils.findRequiredViewAsType(view, R.id.txtNoPendingLeave, "field 'txtNoPendingLeave'", TextView.class);

    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of running again.
        LeaveManagementPendingFragment leaveManagementPendingFragment = this.target;
        if (leaveManagementPendingFragment != null) {
            this.target = null;
            leaveManagementPendingFragment.rvLeavePendingList = null;
            leaveManagementPendingFragment.loadMoreProgressbar = null;
            leaveManagementPendingFragment.include = null;
            leaveManagementPendingFragment.progressbar = null;
            leaveManagementPendingFragment.swipeRefresh = null;
            leaveManagementPendingFragment.txtNoPendingLeave = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
