/*
 * Binds the fragment's view fields by resource id and wires the filter button to onViewClicked
 * through a debouncing click listener; unbind reverses both steps. ButterKnife.bind in the
 * fragment's initViews creates this object, and the fragment keeps it as its Unbinder and calls
 * unbind in onDestroyView.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

public class FacultyLeaveManagementProcessedFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already used up.
     */
    private FacultyLeaveManagementProcessedFragment targetFragment;
    /**
     * Kept only so the click listener can be removed on unbind.
     */
    private View btnFilterView;

    public FacultyLeaveManagementProcessedFragment_ViewBinding(FacultyLeaveManagementProcessedFragment target, View source) {
        this.targetFragment = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error message.
        target.rvFilterList = Utils.findRequiredViewAsType(source, R.id.rvFilterList, "field 'rvFilterList'", RecyclerView.class);
        target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        // This one view is both a field and a click target, so it is looked up once and then cast.
        View view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
        target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", FloatingActionButton.class);
        btnFilterView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on one it is already
        // handling, so a quick double tap opens one filter dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", FrameLayout.class);
        target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
        target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
        target.txtNoProcessedLeave = Utils.findRequiredViewAsType(source, R.id.txtNoProcessedLeave, "field 'txtNoProcessedLeave'", TextView.class);
        target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
        target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FacultyLeaveManagementProcessedFragment target = targetFragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        targetFragment = null;

        target.rvFilterList = null;
        target.loadMoreProgressbar = null;
        target.include = null;
        target.progressbar = null;
        target.btnFilter = null;
        target.swipeRefresh = null;
        target.leaveContainer = null;
        target.imgConnection = null;
        target.txtConnectionTitle = null;
        target.txtNoProcessedLeave = null;
        target.lytNoConnection = null;
        target.noConnectionContainer = null;

        // Removes the listener, which holds the fragment, from the button.
        btnFilterView.setOnClickListener(null);
        btnFilterView = null;
    }
}
