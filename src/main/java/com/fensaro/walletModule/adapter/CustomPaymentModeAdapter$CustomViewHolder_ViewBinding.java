/*
 * Attaches the marker view and label of a payment-mode row to a
 * CustomPaymentModeAdapter.CustomViewHolder and detaches them again. The constructor looks both up
 * by id in the row view. unbind nulls them and may run only once for each binding.
 */
package com.fensaro.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CustomPaymentModeAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomPaymentModeAdapter.CustomViewHolder target;

  @UiThread
  public CustomPaymentModeAdapter$CustomViewHolder_ViewBinding(
      CustomPaymentModeAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the layout has no view with this id, instead of leaving the
    // field null.
    target.viewItem = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem'");
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPaymentModeAdapter.CustomViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewItem = null;
    target.txtItemName = null;
  }
}
