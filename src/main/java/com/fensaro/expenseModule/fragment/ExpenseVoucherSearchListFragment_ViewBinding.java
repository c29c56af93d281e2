/*
 * ButterKnife view binding for the expense voucher fragment. The constructor finds each required
 * view by id, assigns it to the fragment's field, and wires a debounced click on the add button to
 * onViewClicked. unbind reverses this and may be called only once.
 */
package com.fensaro.expenseModule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

public class ExpenseVoucherSearchListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExpenseVoucherSearchListFragment target;

  /**
   * Kept so that unbind can remove the click listener after the field is cleared.
   */
  private View fabExpenseAddVoucherView;

  public ExpenseVoucherSearchListFragment_ViewBinding(final ExpenseVoucherSearchListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout, naming the field in the
    // message.
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.rvExpenseVoucherList, "field 'rvExpenseVoucherList'", RecyclerView.class);
    // Looked up untyped first because the same view is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fabExpenseAddVoucher, "field 'fabExpenseAddVoucher' and method 'onViewClicked'");
    target.fabExpenseAddVoucher = Utils.castView(view, R.id.fabExpenseAddVoucher, "field 'fabExpenseAddVoucher'", FloatingActionButton.class);
    fabExpenseAddVoucherView = view;
    // Debouncing collapses taps that arrive before the main thread re-enables clicks into a single
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtExpenseTotalVoucherCount = Utils.findRequiredViewAsType(source, R.id.txtExpenseTotalVoucherCount, "field 'txtExpenseTotalVoucherCount'", TextView.class);
    target.txtExpenseTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtExpenseTotalAmount, "field 'txtExpenseTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseVoucherSearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.txtNoDataFound = null;
    target.swipeRefreshLayout = null;
    target.rvExpenseVoucherList = null;
    target.fabExpenseAddVoucher = null;
    target.txtExpenseTotalVoucherCount = null;
    target.txtExpenseTotalAmount = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    fabExpenseAddVoucherView.setOnClickListener(null);
    fabExpenseAddVoucherView = null;
  }
}
