/*
 * Connects FacultyMyLeaveActivity's view fields to the views in its layout by id and hooks up its
 * two click targets, the add button and the view-more row. The constructor runs when
 * ButterKnife.bind is called on the activity. unbind reverses it, nulling every field and removing
 * both click listeners, and it may be called only once.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

/**
 * Keeps the target and the two clickable views, so unbind can detach exactly the listeners that
 * the constructor attached.
 */
public class FacultyMyLeaveActivity_ViewBinding implements Unbinder {
    private FacultyMyLeaveActivity target;

    private View fabClickView;
    private View viewMoreClickView;

    public FacultyMyLeaveActivity_ViewBinding(final FacultyMyLeaveActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing from
        // the layout or the view has a different type, so the layout and these fields must stay in
        // step.
        target.rvLeaveHistoryList = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistoryList, "field 'rvLeaveHistoryList'", RecyclerView.class);
        target.rvFacultyLeaveBalanceList = Utils.findRequiredViewAsType(source, R.id.rvFacultyLeaveBalanceList, "field 'rvFacultyLeaveBalanceList'", RecyclerView.class);
        // Looked up first as a plain View, so one reference both fills the typed field and
        // receives the click listener; the description text is used only in the error message.
        View fabLeaveAdd = Utils.findRequiredView(source, R.id.fabLeaveAdd, "field 'fabLeaveAdd' and method 'onViewClicked'");
        target.fabLeaveAdd = Utils.castView(fabLeaveAdd, R.id.fabLeaveAdd, "field 'fabLeaveAdd'", FloatingActionButton.class);
        fabClickView = fabLeaveAdd;
        // The listener is given this binding and the activity.
        fabLeaveAdd.setOnClickListener(new MyLeaveViewClickListener(this, target));
        target.txtNoRights = Utils.findRequiredViewAsType(source, R.id.txtNoRights, "field 'txtNoRights'", TextView.class);
        target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", CoordinatorLayout.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
        View txtViewMoreLeave = Utils.findRequiredView(source, R.id.txtViewMoreLeave, "field 'txtViewMoreLeave' and method 'onViewClicked'");
        target.txtViewMoreLeave = Utils.castView(txtViewMoreLeave, R.id.txtViewMoreLeave, "field 'txtViewMoreLeave'", LinearLayout.class);
        viewMoreClickView = txtViewMoreLeave;
        // A second listener class handles the view-more row, again given the binding and the
        // activity.
        txtViewMoreLeave.setOnClickListener(new MyLeaveViewClickListener2(this, target));
        target.imgScrollLeft = Utils.findRequiredViewAsType(source, R.id.imgScrollLeft, "field 'imgScrollLeft'", ImageView.class);
        target.imgScrollRight = Utils.findRequiredViewAsType(source, R.id.imgScrollRight, "field 'imgScrollRight'", ImageView.class);
        target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
        target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
        // The layout id and the field name differ in style here: lyt_no_connection fills
        // lytNoConnection.
        target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
        target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FacultyMyLeaveActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call hits the check above.
        this.target = null;

        target.rvLeaveHistoryList = null;
        target.rvFacultyLeaveBalanceList = null;
        target.fabLeaveAdd = null;
        target.txtNoRights = null;
        target.leaveContainer = null;
        target.include = null;
        target.appBar = null;
        target.progressbar = null;
        target.loadMoreProgressbar = null;
        target.txtViewMoreLeave = null;
        target.imgScrollLeft = null;
        target.imgScrollRight = null;
        target.imgConnection = null;
        target.txtConnectionTitle = null;
        target.lytNoConnection = null;
        target.noConnectionContainer = null;
        target.swipeRefresh = null;

        // The listeners are removed through the saved views rather than the fields, because the
        // fields were nulled just above.
        fabClickView.setOnClickListener(null);
        fabClickView = null;
        viewMoreClickView.setOnClickListener(null);
        viewMoreClickView = null;
    }
}
