/*
 * Connects StudentMyLeaveActivity's package-private view fields to the views with matching ids
 * under the given root. It also wires the add button's click to StudentLeaveViewClickAction, which
 * is given both this binding and the activity. unbind reverses this by nulling every bound field
 * and removing the button's click listener. Each required lookup throws, naming the field in its
 * message, when a view is missing or has the wrong type.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

public class StudentMyLeaveActivity_ViewBinding implements Unbinder {
    private StudentMyLeaveActivity target;

    /**
     * Kept so unbind can remove the click listener. The activity's fabLeaveAdd field is nulled
     * before that, so this is the last reference used.
     */
    private View fabView;

    public StudentMyLeaveActivity_ViewBinding(StudentMyLeaveActivity target, View source) {
        this.target = target;

        target.txtLeaveTotalValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveTotalValue, "field 'txtLeaveTotalValue'", TextView.class);
        target.txtLeaveAppearedValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveAppearedValue, "field 'txtLeaveAppearedValue'", TextView.class);
        target.txtLeavePendingValue = Utils.findRequiredViewAsType(source, R.id.txtLeavePendingValue, "field 'txtLeavePendingValue'", TextView.class);
        target.txtLeaveRejectedValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveRejectedValue, "field 'txtLeaveRejectedValue'", TextView.class);
        target.txtNoRights = Utils.findRequiredViewAsType(source, R.id.txtNoRights, "field 'txtNoRights'", TextView.class);
        target.rvLeaveHistoryList = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistoryList, "field 'rvLeaveHistoryList'", RecyclerView.class);
        target.rvFacultyLeaveBalanceList = Utils.findRequiredViewAsType(source, R.id.rvFacultyLeaveBalanceList, "field 'rvFacultyLeaveBalanceList'", RecyclerView.class);

        View view;
        // The button is found as a plain View first, so the same reference serves both the cast
        // into fabLeaveAdd and the click listener. The description names both uses for error
        // messages.
        view = Utils.findRequiredView(source, R.id.fabLeaveAdd, "field 'fabLeaveAdd' and method 'onViewClicked'");
        target.fabLeaveAdd = Utils.castView(view, R.id.fabLeaveAdd, "field 'fabLeaveAdd'", FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new StudentLeaveViewClickAction(this, target));

        // include and app_bar must exist in the layout, since animateViews and the scroll listener
        // use them.
        target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", CoordinatorLayout.class);
        target.valueContainer = Utils.findRequiredViewAsType(source, R.id.valueContainer, "field 'valueContainer'", LinearLayout.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StudentMyLeaveActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtLeaveTotalValue = null;
        target.txtLeaveAppearedValue = null;
        target.txtLeavePendingValue = null;
        target.txtLeaveRejectedValue = null;
        target.txtNoRights = null;
        target.rvLeaveHistoryList = null;
        target.rvFacultyLeaveBalanceList = null;
        target.fabLeaveAdd = null;
        target.leaveContainer = null;
        target.valueContainer = null;
        target.include = null;
        target.appBar = null;
        target.progressbar = null;
        target.loadMoreProgressbar = null;
        target.swipeRefresh = null;

        // Removing the listener drops the click action's hold on the binding and the activity.
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
