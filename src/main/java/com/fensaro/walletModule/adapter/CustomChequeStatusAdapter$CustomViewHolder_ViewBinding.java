/*
 * Attaches the two child views of a cheque-status row to a
 * CustomChequeStatusAdapter.CustomViewHolder and later detaches them. The constructor finds each
 * view in the row by id and stores it on the holder. unbind clears those fields, and it may
 * succeed only once per binding.
 */
package com.fensaro.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CustomChequeStatusAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomChequeStatusAdapter.CustomViewHolder target;

  @UiThread
  public CustomChequeStatusAdapter$CustomViewHolder_ViewBinding(
      CustomChequeStatusAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the row layout has no view with this id, so a mismatched layout
    // fails here, when the holder is created.
    target.viewItem = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem'");
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomChequeStatusAdapter.CustomViewHolder target = this.target;
    // The first unbind sets target to null, so any later call on the same binding ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewItem = null;
    target.txtItemName = null;
  }
}
