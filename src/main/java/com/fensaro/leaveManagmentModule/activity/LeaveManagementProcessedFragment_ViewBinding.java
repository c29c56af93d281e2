/*
 * ButterKnife view binding for LeaveManagementProcessedFragment. The constructor finds each
 * required view in the inflated layout, assigns it to the fragment's matching field and wires the
 * filter button to onViewClicked; unbind undoes all of it.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

public class LeaveManagementProcessedFragment_ViewBinding implements Unbinder {
  private LeaveManagementProcessedFragment target;

  private View btnFilterView;

  @UiThread
  public LeaveManagementProcessedFragment_ViewBinding(final LeaveManagementProcessedFragment target, View source) {
    this.target = target;

    View view;
    target.rvFilterList = Utils.findRequiredViewAsType(source, R.id.rvFilterList, "field 'rvFilterList'", RecyclerView.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", FloatingActionButton.class);
    btnFilterView = view;
    // DebouncingOnClickListener drops taps that follow one another too quickly, so a double tap
    // opens the filter dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.txtNoProcessedLeave = Utils.findRequiredViewAsType(source, R.id.txtNoProcessedLeave, "field 'txtNoProcessedLeave'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveManagementProcessedFragment target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilterList = null;
    target.loadMoreProgressbar = null;
    target.include = null;
    target.progressbar = null;
    target.btnFilter = null;
    target.swipeRefresh = null;
    target.txtNoProcessedLeave = null;

    // The click listener is removed so the button no longer holds a reference back to the
    // fragment.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
