/*
 * ButterKnife binding for DueVoucherSearchListFragment. The constructor finds six views in the
 * source view by id, casts each to its field type and assigns it to the target. It also wires the
 * add button's click to a DueVoucherClickListener built with this binding and the target. unbind
 * nulls those fields, removes the click listener and drops the target.
 */
package com.fensaro.expenseModule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

public class DueVoucherSearchListFragment_ViewBinding implements Unbinder {
  private DueVoucherSearchListFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View addButtonView;

  public DueVoucherSearchListFragment_ViewBinding(final DueVoucherSearchListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain each of these ids.
    target.rvExpenseDueVoucherList = Utils.findRequiredViewAsType(source, R.id.rvExpenseDueVoucherList, "field 'rvExpenseDueVoucherList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
    View view;
    // Found untyped first so the same view can be both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.fabExpenseAddDueVoucher, "field 'fabExpenseAddDueVoucher' and method 'onViewClicked'");
    target.fabExpenseAddDueVoucher = Utils.castView(view, R.id.fabExpenseAddDueVoucher, "field 'fabExpenseAddDueVoucher'", FloatingActionButton.class);
    addButtonView = view;
    view.setOnClickListener(new DueVoucherClickListener(this, target));
    target.txtExpenseTotalVoucherCount = Utils.findRequiredViewAsType(source, R.id.txtExpenseTotalVoucherCount, "field 'txtExpenseTotalVoucherCount'", TextView.class);
    target.txtExpenseTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtExpenseTotalAmount, "field 'txtExpenseTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    DueVoucherSearchListFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a target that no longer
    // has them bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpenseDueVoucherList = null;
    target.swipeRefreshLayout = null;
    target.txtNoDataFound = null;
    target.fabExpenseAddDueVoucher = null;
    target.txtExpenseTotalVoucherCount = null;
    target.txtExpenseTotalAmount = null;

    // Clearing the listener stops taps on the button from reaching the fragment after unbind.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
