/*
 * Attaches the two child views of a collection-centre row to a
 * CustomCollectionCenterAdapter.CustomViewHolder and later detaches them. The constructor looks
 * each view up in the row by id. unbind clears the holder's fields, and it is allowed only once
 * per binding.
 */
package com.fensaro.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CustomCollectionCenterAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomCollectionCenterAdapter.CustomViewHolder target;

  @UiThread
  public CustomCollectionCenterAdapter$CustomViewHolder_ViewBinding(
      CustomCollectionCenterAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // If the row layout lacks this id, findRequiredView throws, and the error message names the
    // field that could not be filled.
    target.viewItem = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem'");
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCollectionCenterAdapter.CustomViewHolder target = this.target;
    // The first unbind call sets target to null, so a repeated call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewItem = null;
    target.txtItemName = null;
  }
}
