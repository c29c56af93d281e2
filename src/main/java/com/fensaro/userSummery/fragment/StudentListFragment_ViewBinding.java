/*
 * Binds the member-list layout's views to StudentListFragment's fields and sends clicks on the
 * sort button to onViewClicked. unbind undoes both. The sort button view is also kept here, so its
 * click listener can be removed later.
 */
package com.fensaro.userSummery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class StudentListFragment_ViewBinding implements Unbinder {
  private StudentListFragment target;

  /**
   * Reference to the sort button, kept only so unbind can detach its listener.
   */
  private View sortByView;

  public StudentListFragment_ViewBinding(final StudentListFragment target, View source) {
    this.target = target;

    View view;
    target.recycleViewContentListing = Utils.findRequiredViewAsType(source, R.id.recycleViewContentListing, "field 'recycleViewContentListing'", RecyclerView.class);
    // The field txtNoDataFound is bound to the view with id txtNoUserFound.
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoUserFound, "field 'txtNoDataFound'", TextView.class);
    target.llNoUserFound = Utils.findRequiredViewAsType(source, R.id.llNoUserFound, "field 'llNoUserFound'", LinearLayout.class);
    target.llRecyclerViewlisting = Utils.findRequiredViewAsType(source, R.id.llRecyclerViewlisting, "field 'llRecyclerViewlisting'", LinearLayout.class);
    // Looked up as a plain View first, because the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.txtSortBy, "field 'txtSortByButton' and method 'onViewClicked'");
    target.txtSortByButton = Utils.castView(view, R.id.txtSortBy, "field 'txtSortByButton'", TextView.class);
    sortByView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one quick double tap
    // does not open two menus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.linearProgressDialog = Utils.findRequiredViewAsType(source, R.id.linearProgressDialog, "field 'linearProgressDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentListFragment target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewContentListing = null;
    target.txtNoDataFound = null;
    target.llNoUserFound = null;
    target.llRecyclerViewlisting = null;
    target.txtSortByButton = null;
    target.linearProgressDialog = null;

    // Detaching the listener stops the view from calling onViewClicked on a fragment whose view
    // fields are now null.
    sortByView.setOnClickListener(null);
    sortByView = null;
  }
}
