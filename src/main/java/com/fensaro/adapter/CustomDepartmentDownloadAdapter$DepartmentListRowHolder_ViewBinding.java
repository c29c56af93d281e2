/*
 * Wires a department row holder's title text and refresh image to views found in the given row.
 * Construction fails if either id is missing or belongs to a view of another type.
 */
package com.fensaro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CustomDepartmentDownloadAdapter$DepartmentListRowHolder_ViewBinding implements Unbinder {
  private CustomDepartmentDownloadAdapter.DepartmentListRowHolder target;

  public CustomDepartmentDownloadAdapter$DepartmentListRowHolder_ViewBinding(
      CustomDepartmentDownloadAdapter.DepartmentListRowHolder target, View source) {
    this.target = target;

    target.txtDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.txtDepartmentTitle, "field 'txtDepartmentTitle'", TextView.class);
    target.imgRefreshData = Utils.findRequiredViewAsType(source, R.id.imgRefreshData, "field 'imgRefreshData'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomDepartmentDownloadAdapter.DepartmentListRowHolder target = this.target;
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the holder no longer keeps the views.
    target.txtDepartmentTitle = null;
    target.imgRefreshData = null;
  }
}
