/*
 * Assigns the four view fields of an InboxSearchForStudentParentActivity from views found by id in
 * a source view, and nulls them again on unbind.
 */
package com.fensaro.communicationModule.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InboxSearchForStudentParentActivity_ViewBinding implements Unbinder {
  private InboxSearchForStudentParentActivity target;

  public InboxSearchForStudentParentActivity_ViewBinding(InboxSearchForStudentParentActivity target, View source) {
    this.target = target;

    // Each lookup must succeed; a missing id or a view of another type throws, with the quoted
    // text naming the field.
    target.txtNoUserFound = Utils.findRequiredViewAsType(source, R.id.txtNoUserFound, "field 'txtNoUserFound'", TextView.class);
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so a second unbind throws, then nulls
    // every view field so the activity no longer holds its views.
    InboxSearchForStudentParentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoUserFound = null;
    target.rvUserList = null;
    target.include = null;
    target.swipeRefresh = null;
  }
}
